package app.premium.billing

import app.injection2.PurchaseQueryParams
import billing.BillingConnection
import com.android.billingclient.api.Purchase
import jc.t_2
import option.Option
import wc.a_2

internal class PurchaseHistorySubscriber(
    private val billingClient: BillingConnection,
    private val repository: PremiumItemsHolder
) : t_2<Option<Purchase>> {
    /**
     * Each subscription starts a new purchase history query, and the listener always emits exactly
     * one value.
     */
    override fun subscribe(emitter: a_2.a_3<Option<Purchase>>) {
        billingClient.queryPurchaseHistoryAsync(
            PurchaseQueryParams(),
            PurchaseQueryResponseListener(emitter, repository)
        )
    }
}
