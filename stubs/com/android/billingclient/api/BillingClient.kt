// Stand-in for Google Play Billing (not served here): connects at once and answers unpaid, with no
// purchases and no SKU details; a test may set the setup's answer.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor() {
    var setupResponse = BillingResponseCode.OK
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = setupResponse == BillingResponseCode.OK
        listener.onBillingSetupFinished(BillingResult(setupResponse))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), listOf())

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), listOf())

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    class Builder {
        fun setListener(listener: PurchasesUpdatedListener) = this
        fun enablePendingPurchases() = this
        fun build() = BillingClient()
    }

    companion object {
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val skus: List<String>)

class SkuDetails(val sku: String)

class SkuDetailsParams {
    class Builder {
        fun setSkusList(skus: List<String>) = this
        fun setType(type: String) = this
        fun build() = SkuDetailsParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}
