package examples

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The ads and billing library's example (README): the app-open ad on the return to the foreground, and billing. */
@RunWith(RobolectricTestRunner::class)
class AdsExample {
    @Test
    fun run() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java) // as Android does at start
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        println("in front: ${screen.get().javaClass.simpleName}; started over it: ${shadowOf(screen.get()).nextStartedActivity?.component?.shortClassName}")
        println("to the background")
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("back to the foreground")
        screen.restart().resume()
        println("started over it: ${shadowOf(screen.get()).nextStartedActivity?.component?.shortClassName}")
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("billing log:")
        ShadowLog.getLogsForTag("IRAds_Billing").forEach { println("  ${it.msg}") }
    }
}
