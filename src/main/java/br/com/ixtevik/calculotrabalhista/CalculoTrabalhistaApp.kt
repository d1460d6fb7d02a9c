package br.com.ixtevik.calculotrabalhista

import activitytracking.ActivityTracker
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.garbetec.irinterstitial.data.services.ads.appopen.AppOpenHotStartService
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class CalculoTrabalhistaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val tracker = ActivityTracker(this)
        startKoin {
            modules(module {
                single { tracker }
                single { BillingClient.newBuilder(this@CalculoTrabalhistaApp).setListener { _, _ -> }.enablePendingPurchases().build() }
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
