/*
 * Builds a new BillingClient on every get() call from the use case's context. Pending
 * one-time-product purchases are enabled, and a DuplicateServiceErrorHandler is set as the
 * purchases listener.
 */
package app.billing2

import app.billing.DuplicateServiceErrorHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import io.reactivex.rxjava3.functions.Supplier
import net.dorviria.common.domain.usecase.premium.PurchaseSyncUseCase

class BillingClientProvider(
    private val premiumUseCase: PurchaseSyncUseCase,
) : Supplier<BillingClient> {
    override fun get(): BillingClient {
        val builder = BillingClient.newBuilder(premiumUseCase.context)
        // Play Billing's builder requires pending purchases to be enabled, and build() throws
        // without this line.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.setListener(DuplicateServiceErrorHandler())
        return builder.build()
    }
}
