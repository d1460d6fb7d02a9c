/*
 * Returns the first child of the activity's content frame, which is the view set by
 * setContentView.
 */
package viewutils

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun getRootView(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
