/*
 * Looks up the user's purchase with a BillingClient the caller supplies and forwards any hit to
 * the contract post. Single.create wraps PurchaseHistorySubscriber to get an OptionItem of
 * Purchase. PurchaseQueryMapper then either posts it or returns a not-found Result. The
 * PurchaseSource is carried unchanged into the Result, so the caller can tell a Buy from a
 * Restore.
 */
package net.dorviria.common.domain.usecase.premium

import androidx.annotation.StringRes
import app.premium.billing.PremiumItemsHolder
import app.premium.billing.PurchaseHistorySubscriber
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * 購入履歴を検索し、購入情報があればAPI経由で送信する
 */
class PurchaseQueryUseCase(
    override val dispatcher: UseCaseExecutor,
    val billingPurchaseRepository: PremiumItemsHolder,
    val postContractUseCase: PostContractGoogleContractsUseCase
) : TwoParamUseCase<com.android.billingclient.api.BillingClient, PurchaseQueryUseCase.PurchaseSource, PurchaseQueryUseCase.Result> {

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * hasPurchase is true only after a found purchase was posted successfully.
     */
    data class Result(
        val hasPurchase: Boolean,
        val source: PurchaseSource
    )

    sealed interface PurchaseSource {
        data class Buy(val itemId: String) : PurchaseSource
        data class Restore(
            @StringRes val errorMessageResId: Int
        ) : PurchaseSource
    }

    override fun singleFor(billingClient: com.android.billingclient.api.BillingClient, source: PurchaseSource): Single<Result> {
        // Nothing runs until subscription, since Single.create defers the history query until
        // then.
        val purchase = Single.create(PurchaseHistorySubscriber(billingClient, billingPurchaseRepository))
        return purchase.flatMap(PurchaseQueryMapper(source, this))
    }
}
