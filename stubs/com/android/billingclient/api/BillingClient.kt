// Stand-in for Google Play Billing (not served here): connects at once and answers unpaid, with no
// purchases and no SKU details, unless a test puts some in or sets the setup's answer.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor() {
    var setupResponse = BillingResponseCode.OK
    val purchases = mutableListOf<Purchase>()
    val skuDetails = mutableListOf<SkuDetails>()
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = setupResponse == BillingResponseCode.OK
        listener.onBillingSetupFinished(BillingResult(setupResponse, if (isReady) "" else "refused"))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases)

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = listener.onSkuDetailsResponse(
        BillingResult(BillingResponseCode.OK), skuDetails.filter { it.sku in params.skus })

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    class Builder internal constructor() {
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

class SkuDetailsParams(val skus: List<String>, val type: String) {
    class Builder {
        private var skus = listOf<String>()
        private var type = ""
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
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
