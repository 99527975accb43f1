package app.ralrinex.template

import billing.BillingItem
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

// target is a (BillingResult, List<BillingItem>) callback for product details.
class ActivityResultHandler(
    private val target: Any
) : ProductDetailsResponseListener {

    /**
     * Maps every entry to a BillingItem. The cast checks only that target is a two-argument function.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val items = productDetailsList.map { BillingItem.Product(it) }
        @Suppress("UNCHECKED_CAST")
        (target as (BillingResult, List<BillingItem>) -> Unit).invoke(billingResult, items)
    }
}
