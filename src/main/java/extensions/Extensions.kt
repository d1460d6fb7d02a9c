/*
 * Resolves a theme attribute to its data value, and opens a URL with an ACTION_VIEW intent.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue

fun Context.getColorFromAttr(attr: Int) = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
