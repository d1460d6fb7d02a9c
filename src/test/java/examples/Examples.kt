/*
 * Example runs and helpers shared by the tests. Start opens home, taps its FAQ card, shows the FAQ
 * screen and prints what the return brings. show builds an activity and prints its visible texts.
 * awayAndBack sends screens to the background and back, then reports what started and what billing
 * logged.
 */
package examples

import android.app.Activity
import android.content.Intent
import android.view.*
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import br.com.ixtevik.calculotrabalhista.presentation.home.HomeActivity
import com.ixtevik.fgts.commons.faq.CustomFaqActivity
import kotlinx.android.synthetic.main.activity_home.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

/** The app's start (README). */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val home = show(HomeActivity::class.java)
        home.get().faqCard.performClick()
        val faq = show(CustomFaqActivity::class.java, shadowOf(home.get()).nextStartedActivity)
        println("away and back: ${awayAndBack(home, faq)}")
    }
}

/** Starts the activity and prints its texts. */
fun <T : Activity> show(type: Class<T>, intent: Intent? = null) = buildActivity(type, intent).setup().visible().also {
    println("== ${type.simpleName}")
    fun texts(view: View) {
        // Only shown, non-blank text views print, so hidden views are skipped.
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("  ${view.text}")
        // Walks the view tree depth first from the decor view.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
    texts(it.get().window.decorView)
}

/** Away from [screens] and back: what started on the return, then the billing log. */
fun awayAndBack(vararg screens: ActivityController<*>): List<String?> {
    // Stops every screen so the process moves to the background.
    screens.forEach { it.pause().stop() }
    // Lets delayed lifecycle work, such as the process stop that ProcessLifecycleOwner posts with
    // a delay, run.
    idleMainLooper(1, SECONDS)
    // Clears earlier logs and started intents so that only the return's output is reported.
    ShadowLog.clear()
    shadowOf(screens.last().get()).clearNextStartedActivities()
    // Only the last screen comes back, and it leaves again so that stop-time logging also runs.
    val started = shadowOf(screens.last().restart().resume().pause().stop().get()).nextStartedActivity
    idleMainLooper(1, SECONDS)
    // The first element is the started class name or null; the rest are the billing log messages
    // in order.
    return listOf(started?.component?.className) + ShadowLog.getLogsForTag("IRAds_Billing").map { it.msg }
}
