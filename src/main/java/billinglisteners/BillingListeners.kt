/*
 * Billing client listeners that only log what they receive under one tag. One logs the response
 * code with each purchase's SKUs. The other logs the response code with the SKU ids, printed as
 * null when the list is null. AdsServicesTest matches these exact messages under IRAds_Billing, so
 * changing the text breaks it.
 */
package billinglisteners

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.garbetec.irinterstitial.data.services.purchase.IRAdsPurchaseService
import logging.Logger

private const val TAG = "IRAds_Billing"

class IRAdsPurchasesListener(private val service: IRAdsPurchaseService) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) =
        Logger.debug(TAG, "Purchases (${billingResult.responseCode}): ${purchases.map { it.skus }}")
}

class IRAdsSkuDetailsListener(private val service: IRAdsPurchaseService) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) =
        Logger.debug(TAG, "SKU details (${billingResult.responseCode}): ${skuDetailsList?.map { it.sku }}")
}
