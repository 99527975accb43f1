package net.dorviria.common.domain.usecase.premium

import android.content.Context
import com.android.billingclient.api.Purchase
import app.cardimage.CountryAddressFormat
import app.startup.UserStatusSyncUseCase
import person.store.PersonLocalStore
import app.api.ApiBuilder
import app.api.ContractApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * ・ユーザーの購入情報を送信し、ユーザーステータスを更新するUseCase
 *  - 購入情報のoriginalJsonとsignatureをAPIサーバーに送信する
 *  - POST APIのエラー処理を含む
 */
class PostContractGoogleContractsUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<ContractApi>,
    val contractRepository: PersonLocalStore,
    val loadUserStatusUseCase: UserStatusSyncUseCase,
    val premiumItems: CountryAddressFormat,
    val context: Context
) : ParamUseCase<PostContractGoogleContractsUseCase.Source, Unit> {

    /**
     * The executor simply returns the constructor's dispatcher.
     */
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Picks where the purchase data comes from: a live billing Purchase, or the JSON and signature
     * pair stored earlier in preferences.
     */
    sealed interface Source {
        data class CurrentPurchase(val purchase: Purchase) : Source
        data object PreviousSavedPurchase : Source
    }

    class PostContractGoogleContactsError(val reason: ErrorReason) : Exception() {
        enum class ErrorReason {
            UNKNOWN_CODE, ALREADY_CONTRACTED_BY_ANOTHER_USER, INVALID_PURCHASE_DATA
        }
    }

    /**
     * PurchaseToContractMapper throws this when the stored JSON or the stored signature is empty.
     */
    class NoPreviousSavedPurchaseError : Exception()

    /**
     * Steps run in this order: PurchaseToContractMapper, ContractSaveMapper,
     * ContractErrorMapper (which also gets the original source), PremiumStatusUpdater,
     * ContractRefresher; DiscardResultMapper ends the chain with Unit.
     */
    override fun singleFor(source: Source): Single<Unit> {
        /**
         * subscribeOn(io) moves the synchronous preferences read in PurchaseToContractMapper off
         * the caller's thread. With no other scheduler in the chain, the POST runs there as well.
         */
        val purchase = Single.just(source).subscribeOn(Schedulers.io()).map(PurchaseToContractMapper(this))
        val posted = purchase.flatMap(ContractSaveMapper(this))
        /**
         * This catches errors from both the mapping and the POST. The error mapper gets the
         * original source as well as the use case.
         */
        val recovered = posted.onErrorResumeNext(ContractErrorMapper<Any, Any>(source, this))
        /**
         * doOnSuccess runs only when a value arrives, whether from the POST or from a replacement
         * the error mapper supplied.
         */
        val succeeded = recovered.doOnSuccess(PremiumStatusUpdater<Any>(this))
        /**
         * DiscardResultMapper reduces whatever the refresh yields to Unit, which matches the
         * declared Single<Unit>.
         */
        return succeeded.flatMap(ContractRefresher<Any, Any>(this)).map(DiscardResultMapper)
    }
}
