package examples

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.seldadex.core.commons.KeyboardEventListener
import com.seldadex.rating.data.Feedback
import keyboard.KeyboardLayoutListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The core pieces' examples (README): keyboard listening on an activity, and a Feedback serialized. */
@RunWith(RobolectricTestRunner::class)
class CoreExample {
    @Test
    fun keyboard() {
        val controller = buildActivity(AppCompatActivity::class.java).setup().visible()
        val activity = controller.get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        fun resize(name: String, height: Int) {
            println("root view $name")
            root.layoutParams = FrameLayout.LayoutParams(-1, height)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        var heard = 0
        KeyboardEventListener(activity, KeyboardLayoutListener(root) { heard++; println("  keyboard ${if (it) "open" else "closed"}") })
        resize("shrinks", 100)
        resize("grows back", -1)
        println("pause")
        controller.pause()
        val before = heard
        resize("shrinks", 100)
        println("  heard after pause: ${heard - before}")
    }

    @Test
    fun feedback() {
        val feedback = Feedback(Feedback.NEGATIVE_FEEDBACK, "O cálculo do FGTS travou", reviewed = true)
        println("written: $feedback")
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(feedback) } }
        val read = ObjectInputStream(bytes.toByteArray().inputStream()).readObject()
        println("read:    $read (equal: ${read == feedback})")
    }
}
