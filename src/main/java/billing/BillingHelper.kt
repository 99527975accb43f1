/*
 * Extension functions on BillingClient that first query purchasable items and then launch a
 * purchase for one of them. queryProducts uses the product-details API when the device supports it
 * and otherwise the older SKU API, and hands the results to block as BillingItem values.
 * purchaseItem then starts the billing flow that matches whichever BillingItem variant it is
 * given.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import app.ralrinex.template.ActivityResultHandler
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.domain.premiumPromotion.PremiumPromoteException

fun BillingClient.purchaseItem(activity: PremiumPromoteActivity, item: BillingItem) {
    when (item) {
        is BillingItem.Product -> {
            val productDetails = item.productDetails
            // The offer comes from findOfferDetails, which prefers one with an offer id; a missing
            // offer or token aborts with PremiumPromoteException before any flow starts.
            val offerDetails = productDetails.findOfferDetails()
                ?: throw PremiumPromoteException("offerToken == null")
            val offerToken = offerDetails.offerToken
                ?: throw PremiumPromoteException("offerToken == null")
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            launchBillingFlow(activity, billingFlowParams)
        }

        is BillingItem.Sku -> {
            val flowParams = BillingFlowParams
                .newBuilder()

            // SKU items carry no offer token, so only the details are set.
            flowParams.setSkuDetails(item.skuDetails)
            launchBillingFlow(activity, flowParams.build())
        }
    }
}

fun BillingClient.queryProducts(itemList: List<String>, block: (result: BillingResult, billingItems: List<BillingItem>?) -> Unit) {
    when (isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode) {
        // 0 is the library's OK response code, and every id is queried as a subscription; any
        // other code, including an error from the support check, takes the SKU fallback.
        0 -> {
            // product details are supported
            val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    itemList.map { productId ->
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                )
                .build()

            // Results arrive asynchronously, so block may run after this function returns.
            queryProductDetailsAsync(queryProductDetailsParams, ActivityResultHandler(block))
        }

        else -> {
            // fall back to SKU details
            querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(itemList).build(), ProductItemsCallback(block))
        }
    }
}
