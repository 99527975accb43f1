/*
 * Completes a Single with the first subscription purchase whose first product id appears among the
 * premium item parts. It completes with NoneOption when nothing matches or when the query does not
 * return OK.
 */
package app.premium.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import option.NoneOption
import option.Option
import option.Options
import io.reactivex.rxjava3.core.SingleEmitter

internal class PurchaseQueryResponseListener(
    private val emitter: SingleEmitter<Option<Purchase>>,
    private val repository: PremiumItemsHolder
) {
    operator fun invoke(
        result: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        // A non-OK response still completes with success and NoneOption, so subscribers cannot
        // tell a failed query from having no premium purchase.
        emitter.onSuccess(
            if (result.responseCode == BillingResponseCode.OK) {
                // For example, purchases A with products [x] and B with products [p], where only p
                // is a premium part, yield B. A purchase with an empty product list never matches.
                Options.ofNullable(
                    purchaseList.firstOrNull {
                        // The first product of a purchase decides whether it is a premium item
                        it.products.firstOrNull()?.let { repository.premiumItems.allParts.contains(it) } ?: false
                    }
                )
            } else {
                NoneOption
            }
        )
    }
}
