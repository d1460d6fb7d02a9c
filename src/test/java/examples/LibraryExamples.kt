package examples

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.ixtevik.calculotrabalhista.R
import com.seldadex.core.commons.KeyboardEventListener
import com.seldadex.rating.data.Feedback
import com.selnomex.about.model.MobApp
import com.selnomex.about.ui.activity.*
import keyboard.KeyboardLayoutListener
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.io.*

@RunWith(RobolectricTestRunner::class)
class LibraryExamples {
    @Test
    fun about() {
        val app = MobApp(R.string.example_app_fgts, R.string.example_app_fgts_about, "Ixtevik", "3 MB", 4.5, R.drawable.example_icon_fgts,
            R.drawable.example_banner_fgts, android.R.color.black, android.R.color.white, false, "https://example.com")
        val about = show(MobAboutActivity::class.java, Intent().putExtra("B-ABOUT-TITLE", R.string.example_about_title)
            .putExtra("B-ABOUT-DESCRIPTION", R.string.example_about_description)
            .putExtra("B-APPS-LIST-EXTRA", arrayListOf(app.copy(name = R.string.example_app_vacation), app)))
        about.recyclerView.getChildAt(1).performClick()
        val detail = show(MobAppDetailActivity::class.java, shadowOf(about).nextStartedActivity)
        detail.openButton.performClick()
        println("open started: ${shadowOf(detail).nextStartedActivity.data}")
    }

    @Test
    fun core() {
        val screen = buildActivity(AppCompatActivity::class.java).setup().visible()
        val root = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
        KeyboardEventListener(screen.get(), KeyboardLayoutListener(root) { println("keyboard open: $it") })
        fun resize(height: Int) {
            root.layoutParams = FrameLayout.LayoutParams(-1, height)
            idleMainLooper()
        }
        resize(100)
        resize(-1)
        println("pause")
        screen.pause()
        resize(100)
        val feedback = Feedback(Feedback.NEGATIVE_FEEDBACK, "O cálculo travou")
        val bytes = ByteArrayOutputStream().apply { ObjectOutputStream(this).use { it.writeObject(feedback) } }
        println("Feedback read back equal: ${ObjectInputStream(bytes.toByteArray().inputStream()).readObject() == feedback}")
    }
}
