/*
 * Thin wrapper that sends debug and info messages to Android's Log.
 */
package logging

import android.util.Log

object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
