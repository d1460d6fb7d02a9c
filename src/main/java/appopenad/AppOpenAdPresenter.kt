/*
 * Launches the mobile ads AdActivity from the held activity each time show is called.
 */
package appopenad

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.AdActivity

class AppOpenAdPresenter(val activity: Activity) {
    fun show() = activity.startActivity(Intent(activity, AdActivity::class.java))
}
