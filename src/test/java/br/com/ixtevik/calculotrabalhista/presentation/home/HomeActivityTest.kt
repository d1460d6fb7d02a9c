/*
 * Robolectric tests for the home screen: the banner and cards, the back-press and rating flow, and
 * the positive path after a return from the store. The activity is built lazily on first use, and
 * preferences are read through it. flag and dialog idle the main looper first so that posted work
 * and shown dialogs are in place.
 */
package br.com.ixtevik.calculotrabalhista.presentation.home

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import br.com.ixtevik.calculotrabalhista.R.string.*
import kotlinx.android.synthetic.main.activity_home.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val home by lazy { buildActivity(HomeActivity::class.java).setup().get() }
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(home) }
    private fun flag(key: Int) = idleMainLooper().let { preferences.getBoolean(home.getString(key), false) }
    private fun dialog() = idleMainLooper().let { getLatestDialog() as AlertDialog }

    @Test
    fun opensWithItsBannerAndEachCardOpensItsTarget() {
        assertEquals("Anúncio home_banner", (home.adContainer.getChildAt(0) as TextView).text)
        assertEquals(View.GONE, home.remoteCard.visibility)
        // Clicks every sibling after the remote card and records one word per started intent. For
        // example, a class in a termination package gives termination, and
        // android.intent.action.VIEW gives VIEW.
        val opened = (home.remoteCard.parent as ViewGroup).children.drop(1).joinToString(" ") {
            it.performClick()
            shadowOf(home).nextStartedActivity.run { (component?.className?.substringBeforeLast('.') ?: action).substringAfterLast('.') }
        }
        assertEquals("termination unemployment thirteensalary vacation overtime netsalary emergency faq VIEW CHOOSER", opened)
        assertEquals(19, ShadowLog.getLogsForTag("FirebaseAnalytics").size)
    }

    @Test
    fun backPressesCloseOrPromptAndAnswersAreKept() {
        // The first back press finishes the activity, so a fresh instance is built to exercise the
        // prompt.
        home.onBackPressed()
        assertTrue(home.isFinishing)
        val next = buildActivity(HomeActivity::class.java).setup().get()
        next.onBackPressed()
        // Picks the fifth row, one star, which leads to the feedback dialog; its negative button
        // skips feedback.
        dialog().listView.performItemClick(null, 4, 0)
        dialog().getButton(BUTTON_NEGATIVE).performClick()
        assertTrue(flag(preference_already_given_a_feedback))
        preferences.edit().putInt(home.getString(preference_back_button_pressed_times), 1).commit()
        next.onBackPressed()
        dialog().cancel()
        idleMainLooper()
        assertTrue(next.isFinishing)
    }

    @Test
    fun storeResultPromptsAndPositiveRatingOpensStore() {
        preferences.edit().putInt(home.getString(preference_number_of_calculations), 3).commit()
        // Simulates a return from request 10 with RESULT_OK (-1) after three calculations, which
        // brings up the rating dialog.
        shadowOf(home).callOnActivityResult(10, -1, null)
        // Row 1 is four stars, the lowest positive choice.
        dialog().listView.performItemClick(null, 1, 0)
        assertTrue(flag(preference_already_rated_positive))
        assertEquals(10, shadowOf(home).nextStartedActivityForResult.requestCode)
    }
}
