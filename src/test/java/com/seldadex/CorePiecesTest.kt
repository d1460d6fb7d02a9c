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
    fun keyboardIsToldOpenThenClosedAndNothingAfterPause() {
        val screen = buildActivity(AppCompatActivity::class.java).setup().visible()
        val root = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
        val heard = mutableListOf<Boolean>()
        KeyboardEventListener(screen.get(), KeyboardLayoutListener(root) { heard += it })
        fun resize(height: Int) {
            root.layoutParams = FrameLayout.LayoutParams(-1, height)
            idleMainLooper()
        }
        resize(100)
        resize(-1)
        screen.pause()
        resize(100)
        assertEquals(listOf(true, false), heard)
    }

    @Test
    fun feedbackIsReadBackEqualWithItsRateKeptOutOfFirestore() {
        val feedback = Feedback(Feedback.POSITIVE_FEEDBACK, "Ótimo", reviewed = true)
        val bytes = ByteArrayOutputStream().apply { ObjectOutputStream(this).use { it.writeObject(feedback) } }
        assertEquals(feedback, ObjectInputStream(bytes.toByteArray().inputStream()).readObject())
        assertNotNull(Feedback::class.java.getMethod("getRate").getAnnotation(Exclude::class.java))
    }
}
