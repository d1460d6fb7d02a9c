package examples

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric.buildActivity

/** Starts the activity and prints the texts that it shows. */
fun <T : Activity> show(type: Class<T>, intent: Intent? = null): T = buildActivity(type, intent).setup().visible().get().also {
    println("== ${type.simpleName}")
    fun texts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
    texts(it.window.decorView)
}
