/*
 * A shared consumer that ends a BillingClient's connection. PurchaseSyncUseCase passes it to
 * Single.using as the disposer.
 */
package net.dorviria.common.domain.usecase.premium

import com.android.billingclient.api.BillingClient
import io.reactivex.rxjava3.functions.Consumer

class ConnectionCloser private constructor() : Consumer<BillingClient> {

    override fun accept(t: BillingClient) {
        t.endConnection()
    }

    companion object {
        val instance = ConnectionCloser()
    }
}
