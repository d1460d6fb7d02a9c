/*
 * Robolectric tests of the about list and app detail screens. They are driven by the extras keys
 * those screens read and one sample MobApp.
 */
package com.selnomex.about.ui.activity

import android.content.Intent
import com.selnomex.about.R
import com.selnomex.about.model.MobApp
import examples.show
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivitiesTest {
    private val app = MobApp(R.string.example_app_fgts, R.string.example_app_fgts_about, "Ixtevik", "3 MB", 4.5, R.drawable.example_icon_fgts,
        R.drawable.example_banner_fgts, android.R.color.black, android.R.color.white, true, "https://example.com")

    @Test
    fun aboutShowsItsAppsAndOpensTheTappedOne() {
        // Passes the title and description as string resource ids and the apps as a parcelable
        // ArrayList.
        val about = show(MobAboutActivity::class.java, Intent().putExtra("B-ABOUT-TITLE", R.string.example_about_title)
            .putExtra("B-ABOUT-DESCRIPTION", R.string.example_about_description)
            .putExtra("B-APPS-LIST-EXTRA", arrayListOf(app.copy(name = R.string.example_app_vacation), app))).get()
        // Clicks the second row, the unmodified app, which must reach the detail screen under
        // APP-ID-KEY.
        about.recyclerView.getChildAt(1).performClick()
        assertEquals(app, shadowOf(about).nextStartedActivity.getParcelableExtra<MobApp>("APP-ID-KEY"))
    }

    @Test
    fun detailShowsTheAppOpensItsUrlAndHomeCloses() {
        val detail = show(MobAppDetailActivity::class.java, Intent().putExtra("APP-ID-KEY", app)).get()
        // The open button must start a view of the app's URL.
        detail.openButton.performClick()
        assertEquals("https://example.com", shadowOf(detail).nextStartedActivity.dataString.also { println("open started: $it") })
        // Home in the action bar must finish the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home)
        assertTrue(detail.isFinishing)
    }
}
