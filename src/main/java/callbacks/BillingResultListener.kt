package callbacks

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The billing connection's state listener: the Single gets true when setup answers OK, false for
 * any other answer or a lost connection (only the first answer counts). kind 3 is the connection
 * the purchase sync opens, the one the callers start.
 */
class BillingResultListener(
    private val emitter: SingleEmitter<Any?>,
    private val kind: Int,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        emitter.onSuccess(result.responseCode == BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        emitter.onSuccess(false)
    }
}
