package com.garbetec.irinterstitial.data.services

import adexclusion.AppOpenExcluded
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class AdsServicesTest {
    class ExcludedActivity : AppCompatActivity(), AppOpenExcluded

    @Before
    fun startProcessLifecycle() {
        setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** A new screen's app goes to the background, comes back and goes again: what started on its return, and the billing log. */
    private fun backgroundAndBack(type: Class<out AppCompatActivity> = AppCompatActivity::class.java): Pair<String?, List<String>> {
        val screen = buildActivity(type).setup().pause().stop()
        idleMainLooper(1, SECONDS)
        shadowOf(screen.get()).clearNextStartedActivities()
        ShadowLog.clear()
        val started = shadowOf(screen.restart().resume().pause().stop().get()).nextStartedActivity
        idleMainLooper(1, SECONDS)
        return started?.component?.className to ShadowLog.getLogsForTag("IRAds_Billing").map { it.msg }
    }

    @Test
    fun appOpenAdComesUpOnTheReturnButNotOverAnExcludedScreenNorOverAnAd() {
        assertEquals(AdActivity::class.java.name, backgroundAndBack().first)
        assertNull(backgroundAndBack(ExcludedActivity::class.java).first)
        buildActivity(AdActivity::class.java).create()
        assertNull(backgroundAndBack().first)
    }

    @Test
    fun billingQueriesOnlyOnceConnectedAndEndsOnStop() {
        val billing = GlobalContext.get().get<BillingClient>()
        billing.setupResponse = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        val refused = backgroundAndBack().second
        assertTrue("Google Play Billing unavailable on device" in refused)
        assertEquals(refused.count { it == "IAP Connected!" }, refused.count { it == "Querying purchases" })
        billing.setupResponse = BillingClient.BillingResponseCode.OK
        assertTrue(backgroundAndBack().second.containsAll(listOf("IAP Connected!", "Querying purchases",
            "Purchases (0): []", "SKU details (0): []", "Ending billing client connection")))
        assertFalse(billing.isReady)
    }
}
