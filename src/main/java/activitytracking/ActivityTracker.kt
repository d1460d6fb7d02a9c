/*
 * Keeps the activity that was most recently started or resumed. It registers itself for the
 * application's lifecycle callbacks when constructed, and clears the reference when that same
 * activity stops.
 */
package activitytracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // The identity check keeps a newer activity's reference when an older activity stops after
        // the newer one has started.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
