package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Receives the result of a billing request together with the purchases it returned, if any. */
interface BillingResultListener : PurchasesUpdatedListener {
    fun onBillingResult(billingResult: BillingResult, purchases: List<*>?)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
        onBillingResult(billingResult, purchases)
}
