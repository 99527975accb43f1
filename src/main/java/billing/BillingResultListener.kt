package billing

import com.android.billingclient.api.BillingResult

/** Receives the result of a billing request together with the purchases it returned, if any. */
interface BillingResultListener {
    fun onBillingResult(billingResult: BillingResult, purchases: List<*>?)
}
