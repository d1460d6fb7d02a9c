/*
 * Application entry point. On create it builds the activity tracker and starts Koin with a module
 * of singletons: the tracker, a billing client, an ad manager keyed by placement, the rating
 * checks with thresholds of 3 calculations and 2 back presses, and a prompt reset. The same module
 * holds the home view model. Afterwards it creates the app-open hot-start service and adds a
 * purchase observer to the process lifecycle.
 */
package br.com.ixtevik.calculotrabalhista

import activitytracking.ActivityTracker
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.garbetec.irinterstitial.data.services.ads.AdManager
import com.garbetec.irinterstitial.data.services.ads.appopen.AppOpenHotStartService
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import rating.*
import state.HomeStateViewModel

class CalculoTrabalhistaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val app = this
        // Created before Koin so that Koin serves this same registered instance, which is in place
        // before any activity is created.
        val tracker = ActivityTracker(this)
        startKoin {
            modules(module {
                single { tracker }
                single { BillingClient.newBuilder(app).setListener { _, _ -> }.enablePendingPurchases().build() }
                single { AdManager(mapOf("home_specific_name" to "home_banner")) }
                single { PrimaryActionRatingCheck(app, 3) }
                single { BackPressRatingCheck(app, 2) }
                single { RatingPromptReset(app) }
                viewModel { HomeStateViewModel() }
            })
        }
        AppOpenHotStartService(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(IRAdsPurchaseService())
    }

    // Android never calls this; a test host that makes an Application per test does.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
