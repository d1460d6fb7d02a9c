/*
 * Keeps a Play Billing connection tied to a lifecycle owner. On start it connects, then queries
 * existing in-app purchases and the default product's details. On stop it ends the connection.
 * Every query goes through runWhenConnected, which runs it at once when the connection flag is
 * set, or otherwise starts a connection and runs it only after setup returns OK. The isConnected
 * flag is the shared state that ties these paths together.
 */
package com.garbetec.irinterstitial.data.services.purchase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import billinglisteners.IRAdsPurchasesListener
import billinglisteners.IRAdsSkuDetailsListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import logging.Logger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import products.PurchaseProducts

class IRAdsPurchaseService : DefaultLifecycleObserver, KoinComponent {
    /**
     * Set true only by an OK setup result, and cleared only in onStop.
     */
    private var isConnected = false

    private val billingClient: Lazy<BillingClient> = inject()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (!isConnected) {
            // Both queries run inside the OK callback, when isConnected is already true, so they
            // do not open a second connection.
            startConnection(onSuccess = {
                queryPurchases()
                querySkuDetails(listener = IRAdsSkuDetailsListener(this))
            })
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // If the client is not ready, the flag stays true and the connection is left as is.
        if (isConnected && billingClient.value.isReady) {
            Logger.debug(TAG, "Ending billing client connection")
            billingClient.value.endConnection()
            isConnected = false
        }
    }

    private fun queryPurchases() {
        runWhenConnected {
            Logger.debug(TAG, "Querying purchases")
            billingClient.value.queryPurchasesAsync("inapp", IRAdsPurchasesListener(this))
        }
    }

    /**
     * By default this asks for the single default product as an in-app item. Results arrive later
     * through listener, and nothing is returned.
     */
    fun querySkuDetails(
        skuList: List<String> = listOf(PurchaseProducts.defaultSku()),
        type: String = "inapp",
        listener: SkuDetailsResponseListener,
    ) {
        runWhenConnected {
            Logger.info(TAG, "querySkuDetailsAsync")
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(type)
            billingClient.value.querySkuDetailsAsync(params.build(), listener)
        }
    }

    /**
     * When not connected, the block waits for setup. If setup does not report OK, the block never
     * runs and only a log line is left.
     */
    private fun runWhenConnected(onSuccess: () -> Unit) {
        if (isConnected) {
            onSuccess()
        } else {
            Logger.info(TAG, "Service disconnected. Retrying...")
            startConnection(onSuccess)
        }
    }

    private fun startConnection(onSuccess: () -> Unit) {
        Logger.debug(TAG, "Starting billing service")
        billingClient.value.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Logger.debug(TAG, "IAP Connected!")
                        isConnected = true
                        onSuccess()
                    }
                    // Failure cases only log and leave isConnected false, so the next query tries
                    // to connect again.
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> Logger.info(TAG, "Google Play "
                            + "Billing unavailable on device")
                    else -> Logger.info(TAG, "Google Play "
                            + "Billing Setup disconnected. ${billingResult.debugMessage}")
                }
            }

            // A disconnect is ignored, so isConnected keeps its value until onStop.
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    private companion object {
        const val TAG = "IRAds_Billing"
    }
}
