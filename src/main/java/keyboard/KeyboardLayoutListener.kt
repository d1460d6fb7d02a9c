package keyboard

import android.view.View
import android.view.ViewTreeObserver

/** The keyboard is open (true) while the root view has lost over a quarter of the window's height to it. */
class KeyboardLayoutListener(private val rootView: View, private val onKeyboardChange: (isOpen: Boolean) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var isOpen = false

    override fun onGlobalLayout() {
        val windowHeight = rootView.rootView.height
        val open = windowHeight - rootView.height > windowHeight / 4
        if (open != isOpen) {
            isOpen = open
            onKeyboardChange(open)
        }
    }
}
