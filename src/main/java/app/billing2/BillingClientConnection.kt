/*
 * Serves as the subscribe step of an RxJava Single: it logs an index through the use case's action
 * logger, then starts the billing connection with a BillingResultListener holding the emitter.
 * subscribe never signals the emitter itself, so the Single's outcome comes only through that
 * listener.
 */
package app.billing2

import callbacks.BillingResultListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.common.domain.usecase.premium.PurchaseSyncUseCase as BillingStatusCheckUseCase

class BillingClientConnection(
    private val premiumUseCase: BillingStatusCheckUseCase,
    private val billingClientBuilder: com.android.billingclient.api.BillingClient
) : SingleOnSubscribe<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        premiumUseCase.actionLogger.logIndex(999023100)
        billingClientBuilder.startConnection(BillingResultListener(emitter, 3))
    }
}
