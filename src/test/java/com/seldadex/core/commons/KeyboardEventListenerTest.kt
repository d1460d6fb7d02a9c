package com.seldadex.core.commons

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import keyboard.KeyboardLayoutListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardEventListenerTest {
    @Test
    fun tellsKeyboardOpenThenClosedAndStopsOnPause() {
        val controller = buildActivity(AppCompatActivity::class.java).setup().visible()
        val root = FrameLayout(controller.get()).also { controller.get().setContentView(it) }
        fun resize(height: Int) {
            root.layoutParams = FrameLayout.LayoutParams(-1, height)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val heard = mutableListOf<Boolean>()
        KeyboardEventListener(controller.get(), KeyboardLayoutListener(root) { heard += it })
        resize(100)
        resize(-1)
        controller.pause()
        resize(100)
        assertEquals(listOf(true, false), heard)
    }
}
