package examples

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** Prints the texts that an activity shows and writes a PNG of it to target/<name>.png (needs GraphicsMode NATIVE). */
fun show(activity: Activity, name: String) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    println("== ${activity.javaClass.simpleName}")
    val root = activity.window.decorView
    fun texts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
    texts(root)
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: ${file.absolutePath}")
}
