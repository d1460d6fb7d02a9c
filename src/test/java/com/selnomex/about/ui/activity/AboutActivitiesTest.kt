package com.selnomex.about.ui.activity

import android.content.Intent
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivitiesTest {
    private val fgts = MobApp(R.string.example_app_fgts, R.string.example_app_fgts_about, "Ixtevik", "3 MB", 4.3,
        R.drawable.example_icon_fgts, R.drawable.example_banner_fgts, android.R.color.black, android.R.color.white,
        true, "https://example.com/fgts")

    private fun about(apps: ArrayList<MobApp>?): MobAboutActivity {
        val intent = Intent(getApplication(), MobAboutActivity::class.java)
            .putExtra("B-ABOUT-TITLE", R.string.example_about_title)
            .putExtra("B-ABOUT-DESCRIPTION", R.string.example_about_description)
        apps?.let { intent.putParcelableArrayListExtra("B-APPS-LIST-EXTRA", it) }
        return buildActivity(MobAboutActivity::class.java, intent).setup().visible().get()
    }

    private fun detail(app: MobApp?) = buildActivity(MobAppDetailActivity::class.java,
        Intent(getApplication(), MobAppDetailActivity::class.java).apply { app?.let { putExtra("APP-ID-KEY", it) } })
        .setup().visible().get()

    @Test
    fun aboutShowsTheAppsOpensTheTappedOneAndCloses() {
        val activity = about(arrayListOf(fgts.copy(name = R.string.example_app_vacation), fgts))
        assertEquals("Sobre", activity.textTitle.text.toString())
        assertEquals("Outros apps do mesmo desenvolvedor", activity.textDescription.text.toString())
        assertEquals(2, activity.recyclerView.adapter!!.itemCount)
        activity.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MobAppDetailActivity::class.java.name, started.component!!.className)
        assertEquals(fgts, started.getParcelableExtra<MobApp>("APP-ID-KEY"))
        activity.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutWithoutAppsListShowsNone() {
        assertEquals(0, about(null).recyclerView.adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheAppOpensItsUrlAndHomeCloses() {
        val activity = detail(fgts)
        assertEquals("Consulta FGTS", activity.textAppName.text.toString())
        assertEquals("Mostra o saldo e os saques do FGTS.", activity.textAppAbout.text.toString())
        assertEquals("Ixtevik", activity.textAppCreator.text.toString())
        assertEquals("Tamanho: 3 MB", activity.textAppSize.text.toString())
        assertEquals(String.format("%.1f", 4.3), activity.textAppRate.text.toString())
        assertEquals(4.3f, activity.ratingBar.rating, 0.05f)
        activity.openButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/fgts", opened.dataString)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailWithoutAppCloses() {
        assertTrue(detail(null).isFinishing)
    }

    @Test
    fun detailShowsAToastForAUrlThatNothingOpens() {
        shadowOf(getApplication()).checkActivities(true)
        detail(fgts).openButton.performClick()
        assertEquals("Não foi possível abrir o link", ShadowToast.getTextOfLatestToast())
    }
}
