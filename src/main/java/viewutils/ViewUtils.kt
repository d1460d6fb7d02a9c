package viewutils

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The root of the layout that the activity set as its content. */
fun getRootView(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
