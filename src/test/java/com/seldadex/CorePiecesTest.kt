/*
 * Robolectric tests of the keyboard listener wired through KeyboardEventListener, and of the
 * Feedback model's Java serialization and Firestore exclusion.
 */
package com.seldadex

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.Exclude
import com.seldadex.core.commons.KeyboardEventListener
import com.seldadex.rating.data.Feedback
import keyboard.KeyboardLayoutListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.io.*

@RunWith(RobolectricTestRunner::class)
class CorePiecesTest {
    @Test
    fun keyboardIsHeardOpenThenClosedAndNotAfterPause() {
        val screen = buildActivity(AppCompatActivity::class.java).setup().visible()
        val root = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
        val heard = mutableListOf<Boolean>()
        KeyboardEventListener(screen.get(), KeyboardLayoutListener(root) { heard += it })
        for (height in listOf(100, -1, 0, 100)) { // root shrinks, grows back; 0: the pause
            // A 100-pixel root in a much taller window has lost over a quarter of the window, so
            // the keyboard counts as open; -1 is MATCH_PARENT, which counts as closed.
            if (height == 0) screen.pause() else root.layoutParams = FrameLayout.LayoutParams(-1, height)
            idleMainLooper()
        }
        // The shrink after the pause is not heard, so only the open and the close are recorded.
        assertEquals(listOf(true, false), heard.also { println("keyboard open: $it") })
    }

    @Test
    fun feedbackIsReadBackEqualWithItsRateOutOfFirestore() {
        val feedback = Feedback(Feedback.POSITIVE_FEEDBACK, "Ótimo")
        val bytes = ByteArrayOutputStream().apply { ObjectOutputStream(this).use { it.writeObject(feedback) } }
        assertEquals(feedback, ObjectInputStream(bytes.toByteArray().inputStream()).readObject().also { println("read back: $it") })
        // Checks that the rate getter carries Firestore's Exclude, so that value is not written as
        // a field.
        assertNotNull(Feedback::class.java.getMethod("getRate").getAnnotation(Exclude::class.java))
    }
}
