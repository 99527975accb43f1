/*
 * When the OptionItem holds a purchase, posts it as a current purchase and reports Result(true,
 * source) on success. When it is empty, emits Result(false, source) with no network call. Errors
 * from the post pass through unchanged.
 */
package net.dorviria.common.domain.usecase.premium

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.functions.Function
import option.OptionItem
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase.Source
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase.PurchaseSource
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase.Result
import io.reactivex.rxjava3.core.Single

class PurchaseQueryMapper(
    private val source: PurchaseSource,
    private val queryUseCase: PurchaseQueryUseCase
) : Function<OptionItem<Purchase>, Single<Result>> {

    override fun apply(t: OptionItem<Purchase>): Single<Result> = t.getOrNull()?.let { targetPurchase ->
        queryUseCase.postContractUseCase.singleFor(Source.CurrentPurchase(targetPurchase)).map(PurchaseFoundMapper(source))
    } ?: Single.just(Result(false, source))
}
