package keyboard

import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [onKeyboardChange] when the soft keyboard opens (true) or closes (false): the window resizes for
 * it, so a root view that lost over a quarter of the window's height has the keyboard below it.
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val onKeyboardChange: (isOpen: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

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
