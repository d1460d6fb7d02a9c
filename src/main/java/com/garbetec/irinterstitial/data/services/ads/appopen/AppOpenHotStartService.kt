/*
 * Shows an app-open ad when the whole app process comes back to the foreground. It registers
 * itself for per-activity callbacks and as a process lifecycle observer. The activity callbacks
 * keep a presenter bound to the latest started or resumed activity and track whether the ad
 * activity exists. The process-level onStart then decides whether to call show on that presenter.
 * Registration happens in init, so constructing an instance is all that is needed to start it.
 */
package com.garbetec.irinterstitial.data.services.ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import activitytracking.ActivityTracker

import adexclusion.AppOpenExcluded

import appopenad.AppOpenAdPresenter

import com.google.android.gms.ads.AdActivity
import com.garbetec.irinterstitial.presentation.splash.SplashActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AppOpenHotStartService(application: Application) :
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver,
    KoinComponent {

    private val activityTracker: Lazy<ActivityTracker> = inject()
    /**
     * Holds the presenter for the activity most recently started or resumed, and is null after
     * that activity is destroyed.
     */
    private var adPresenter: AppOpenAdPresenter? = null

    private var isEnabled = true
    private var showOnNextStart = true
    /**
     * Set true while an AdActivity exists, from its creation to its destruction.
     */
    private var isAdShowing = false

    override fun onActivityResumed(activity: Activity) {
        // Rebuilt on every start and resume, so the presenter follows whichever activity came
        // forward last.
        adPresenter = AppOpenAdPresenter(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so destroying an older activity does not drop the presenter of a newer
        // one.
        if (adPresenter?.activity === activity) adPresenter = null

        if (activity is AdActivity) {
            // Once the ad activity is gone, shouldShowAd can return true again.
            isAdShowing = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        adPresenter = AppOpenAdPresenter(activity)
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AdActivity) {
            isAdShowing = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    // Called when the whole process comes back to the foreground
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val currentActivity = getActivityTracker().currentActivity
        if (currentActivity != null && shouldShowAd(currentActivity)) {
            if (showOnNextStart) {
                // Safe call, so nothing is shown if the bound activity was destroyed and the
                // presenter cleared.
                adPresenter?.show()
            } else {
                // A start skipped here turns showing back on for the following start.
                showOnNextStart = true
            }
        }
    }

    /**
     * True only when the service is enabled and no ad is showing. The current activity must also
     * not be an AdActivity, a SplashActivity or marked AppOpenExcluded. For example, returning to
     * SplashActivity gives false.
     */
    private fun shouldShowAd(activity: Activity) =
        !(!isEnabled || activity is AdActivity || activity is AppOpenExcluded || activity is SplashActivity || isAdShowing)

    private fun getActivityTracker() = activityTracker.value

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
