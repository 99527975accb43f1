/*
 * Turns the billing client's asynchronous purchase query into an RxJava Single. On subscribe it
 * starts the query, and PurchaseQueryResponseListener completes the emitter with the matching
 * premium purchase, if one exists.
 */
package app.premium.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.SingleOnSubscribe
import option.Option
import io.reactivex.rxjava3.core.SingleEmitter

internal class PurchaseHistorySubscriber(
    private val billingClient: BillingClient,
    private val repository: PremiumItemsHolder
) : SingleOnSubscribe<Option<Purchase>> {
    /**
     * Each subscription starts a new query. Only subscription purchases are requested, so in-app
     * products are never considered.
     */
    override fun subscribe(emitter: SingleEmitter<Option<Purchase>>) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            PurchaseQueryResponseListener(emitter, repository)::invoke
        )
    }
}
