/*
 * Robolectric tests of the app-open ad and billing services. Each test takes a plain activity away
 * and back through awayAndBack, after the process lifecycle provider is set up.
 */
package com.garbetec.irinterstitial.data.services

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.android.gms.ads.AdActivity
import examples.awayAndBack
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsServicesTest {
    @Before
    fun startProcessLifecycle() {
        // ProcessLifecycleOwner gets its lifecycle events from this provider, and the purchase
        // service observes that lifecycle.
        setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    @Test
    fun appOpenAdComesUpOnTheReturn() =
        assertEquals(AdActivity::class.java.name, awayAndBack(buildActivity(AppCompatActivity::class.java).setup())[0])

    @Test
    fun billingConnectsQueriesAndEndsOnStop() = assertTrue(awayAndBack(buildActivity(AppCompatActivity::class.java).setup())
        .containsAll(listOf("IAP Connected!", "Purchases (0): []", "SKU details (0): []", "Ending billing client connection")))
}
