package com.selnomex.about.ui.activity

import android.content.Intent
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivitiesTest {
    private val app = MobApp(R.string.example_app_fgts, R.string.example_app_fgts_about, "Ixtevik", "3 MB", 4.3, R.drawable.example_icon_fgts,
        R.drawable.example_banner_fgts, android.R.color.black, android.R.color.white, true, "https://example.com")

    @Test
    fun aboutShowsItsTextsAndAppsOpensTheTappedOneAndCloses() {
        val intent = Intent().putExtra("B-ABOUT-TITLE", R.string.example_about_title)
            .putExtra("B-ABOUT-DESCRIPTION", R.string.example_about_description)
        assertEquals(0, buildActivity(MobAboutActivity::class.java, intent).setup().get().recyclerView.adapter!!.itemCount)
        intent.putExtra("B-APPS-LIST-EXTRA", arrayListOf(app.copy(rate = 1.0), app))
        val about = buildActivity(MobAboutActivity::class.java, intent).setup().get()
        assertEquals("Sobre: Outros apps do mesmo desenvolvedor", "${about.textTitle.text}: ${about.textDescription.text}")
        about.recyclerView.getChildAt(1).performClick()
        assertEquals(app, shadowOf(about).nextStartedActivity.getParcelableExtra<MobApp>("APP-ID-KEY"))
        about.closeButton.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun detailShowsTheAppOpensItsUrlOrToastsAndHomeCloses() {
        assertTrue(buildActivity(MobAppDetailActivity::class.java).setup().get().isFinishing)
        val detail = buildActivity(MobAppDetailActivity::class.java, Intent().putExtra("APP-ID-KEY", app)).setup().get()
        assertEquals("Consulta FGTS Mostra o saldo e os saques do FGTS. Ixtevik Tamanho: 3 MB ${"%.1f".format(4.3)}",
            with(detail) { listOf(textAppName, textAppAbout, textAppCreator, textAppSize, textAppRate) }.joinToString(" ") { it.text })
        detail.openButton.performClick()
        assertEquals("https://example.com", shadowOf(detail).nextStartedActivity.dataString)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        detail.openButton.performClick()
        assertEquals("Não foi possível abrir o link", ShadowToast.getTextOfLatestToast())
        shadowOf(detail).clickMenuItem(android.R.id.home)
        assertTrue(detail.isFinishing)
    }
}
