package examples

import android.content.Intent
import br.com.ixtevik.calculotrabalhista.R
import com.selnomex.about.model.MobApp
import com.selnomex.about.ui.activity.MobAboutActivity
import com.selnomex.about.ui.activity.MobAppDetailActivity
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The About library's example (README): the about screen, a tap on the second app, its detail screen, open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutExample {
    @Test
    fun run() {
        val apps = arrayListOf(
            MobApp(R.string.example_app_vacation, R.string.example_app_vacation_about, "Ixtevik", "4,2 MB", 4.6,
                R.drawable.example_icon_vacation, R.drawable.example_banner_vacation,
                android.R.color.holo_blue_dark, android.R.color.white, false, "https://example.com/ferias"),
            MobApp(R.string.example_app_fgts, R.string.example_app_fgts_about, "Ixtevik", "3,1 MB", 4.3,
                R.drawable.example_icon_fgts, R.drawable.example_banner_fgts,
                android.R.color.holo_green_dark, android.R.color.white, false, "https://example.com/fgts"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MobAboutActivity::class.java)
            .putExtra("B-ABOUT-TITLE", R.string.example_about_title)
            .putExtra("B-ABOUT-DESCRIPTION", R.string.example_about_description)
            .putParcelableArrayListExtra("B-APPS-LIST-EXTRA", apps)
        val about = buildActivity(MobAboutActivity::class.java, intent).setup().visible().get()
        show(about, "about")
        println("tap: the second app")
        about.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = buildActivity(MobAppDetailActivity::class.java, shadowOf(about).nextStartedActivity).setup().visible().get()
        show(detail, "app_detail")
        println("press: open")
        detail.openButton.performClick()
        val opened = shadowOf(detail).nextStartedActivity
        println("open started: ${opened.action} ${opened.data}")
    }
}
