/*
 * Wraps either billing-library detail type behind one interface, so callers read an id and a
 * display price without knowing which query API produced the item. Both values are read once, when
 * the wrapper is built.
 */
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

sealed interface BillingItem {
    data class Sku(internal val skuDetails: SkuDetails) : BillingItem {
        private val productId = skuDetails.sku
        private val price = skuDetails.price

        override fun getName() = productId
        override fun getPrice2() = price
    }

    data class Product(internal val productDetails: ProductDetails) : BillingItem {
        private val productId = productDetails.productId
        /**
         * Empty when there is no offer or no infinitely recurring phase.
         */
        private val price = productDetails.findOfferDetails()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }
            ?.formattedPrice
            ?: ""

        override fun getName() = productId
        override fun getPrice2() = price
    }

    fun getName(): String
    fun getPrice2(): String
}
