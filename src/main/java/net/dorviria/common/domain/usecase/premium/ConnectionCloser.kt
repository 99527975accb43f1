package net.dorviria.common.domain.usecase.premium

import com.android.billingclient.api.BillingClient
import mc.e_2

/**
 * PurchaseSyncUseCase passes this as the last step, given the billing client.
 */
class ConnectionCloser private constructor() : e_2<BillingClient> {

    override fun accept(t: BillingClient) {
        t.endConnection()
    }

    companion object {
        val instance = ConnectionCloser()
    }
}
