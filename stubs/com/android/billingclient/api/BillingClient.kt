// Stand-in for Google Play Billing (not served here): connects at once and answers unpaid, with no
// purchases and no SKU details. Its builders are the objects they build.
package com.android.billingclient.api

import android.content.Context

class BillingClient {
    var isReady = false

    /**
     * The listener is dropped, so onPurchasesUpdated is never called, unlike Play Billing, which
     * sends purchase updates to it.
     */
    fun setListener(listener: PurchasesUpdatedListener) = this
    fun enablePendingPurchases() = this
    fun build() = this

    /**
     * Calls onBillingSetupFinished with OK before returning, where Play Billing reports setup
     * later and may report failure.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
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

    companion object {
        fun newBuilder(context: Context) = BillingClient()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val skus: List<String>)

class SkuDetails(val sku: String)

class SkuDetailsParams {
    fun setSkusList(skus: List<String>) = this
    fun setType(type: String) = this
    fun build() = this

    companion object {
        fun newBuilder() = SkuDetailsParams()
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
