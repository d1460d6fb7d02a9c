package com.garbetec.irinterstitial.data.services

import adexclusion.AppOpenExcluded
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Robolectric.setupContentProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import products.PurchaseProducts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsServicesTest {
    class ExcludedActivity : AppCompatActivity(), AppOpenExcluded

    private val billing by lazy { GlobalContext.get().get<BillingClient>() }
    private fun billingLog() = ShadowLog.getLogsForTag("IRAds_Billing").map { it.msg }

    @Before
    fun startProcessLifecycle() {
        setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** Sends the app to the background and back, then to the background again; returns what started on the return. */
    private fun backgroundAndBack(screen: ActivityController<out Activity>): Intent? {
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(screen.get()).clearNextStartedActivities()
        ShadowLog.clear()
        screen.restart().resume()
        val started = shadowOf(screen.get()).nextStartedActivity
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return started
    }

    @Test
    fun appOpenAdComesUpOnTheReturnToTheForeground() {
        val started = backgroundAndBack(buildActivity(AppCompatActivity::class.java).setup())
        assertEquals(AdActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun noAppOpenAdOverAnExcludedScreenNorOverAShowingAd() {
        assertNull(backgroundAndBack(buildActivity(ExcludedActivity::class.java).setup()))
        buildActivity(AdActivity::class.java).create()
        assertNull(backgroundAndBack(buildActivity(AppCompatActivity::class.java).setup()))
    }

    @Test
    fun billingConnectsQueriesBothAndEndsOnStop() {
        billing.skuDetails += SkuDetails(PurchaseProducts.defaultSku())
        backgroundAndBack(buildActivity(AppCompatActivity::class.java).setup())
        assertTrue(billingLog().containsAll(listOf("IAP Connected!", "Purchases (0): []",
            "SKU details (0): [${PurchaseProducts.defaultSku()}]", "Ending billing client connection")))
        assertFalse(billing.isReady)
    }

    @Test
    fun aRefusedSetupSendsNoQuery() {
        billing.setupResponse = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        backgroundAndBack(buildActivity(AppCompatActivity::class.java).setup())
        assertTrue("Google Play Billing unavailable on device" in billingLog())
        assertFalse(billingLog().any { it.startsWith("Querying") || it.startsWith("querySku") })
    }
}
