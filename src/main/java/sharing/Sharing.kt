/*
 * Link helpers: open a URL, build the Play Store page URL from the package name, and share that
 * URL through a chooser.
 */
package sharing

import android.content.Context
import android.content.Intent
import extensions.openUrl

fun openLink(context: Context, url: String) = openUrl(context, url)

fun storeLink(context: Context) = "https://play.google.com/store/apps/details?id=${context.packageName}"

fun shareApp(context: Context) = context.startActivity(Intent.createChooser(
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink(context)), null))
