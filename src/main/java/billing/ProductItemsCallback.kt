/*
 * Bridges the SKU query listener to the shared result callback, wrapping each SkuDetails as a
 * BillingItem.Sku; a null list stays null and is not turned into an empty one.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class ProductItemsCallback(val callback: (BillingResult, List<BillingItem>?) -> Unit) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        val productItems = skuDetailsList?.map { BillingItem.Sku(it) }
        callback.invoke(billingResult, productItems)
    }
}
