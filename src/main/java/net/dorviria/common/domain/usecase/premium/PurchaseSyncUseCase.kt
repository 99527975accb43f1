/*
 * Completes with Unit at once if the user is already premium. Otherwise it opens a BillingClient
 * to find a purchase, posts it when one is present, and logs whether a post happened. Errors from
 * the billing lookup or the post skip the logging and reach the subscriber.
 */
package net.dorviria.common.domain.usecase.premium

import android.content.Context
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking
import app.premium.billing.PremiumItemsHolder
import option.OptionItem
import app.injection3.ProfileCardDetailMenuFragmentInjector
import app.billing2.BillingClientConnection
import app.billing2.BillingClientProvider
import user.preferences.UserStatusRepository
import app.actionlog2.ActionLogger
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * ・未同期の購入情報を検索し、見つかった場合はPOST APIから送信するUseCase
 */
class PurchaseSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val postContractUseCase: PostContractGoogleContractsUseCase,
    val actionLogger: ActionLogger,
    val billingPurchaseRepository: PremiumItemsHolder,
    val userStatusRepository: UserStatusRepository
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun buildSingle(): Single<Unit> {
        // 登録済かを確認する
        val alreadySyncCompleted = runBlocking { userStatusRepository.isPremium() }
        if (alreadySyncCompleted) {
            return Single.just(Unit)
        }

        // BillingClientに接続して購入情報を取得し、終了後に接続を閉じる
        val currentPurchase = Single.using(BillingClientProvider(this), Function { billingClient: com.android.billingclient.api.BillingClient ->
                val connection = Single.create(BillingClientConnection(this, billingClient))
                // Each connection result goes through the injector, built with 2, this use case
                // and the client. Its output is treated as the optional purchase.
                connection.flatMap { ProfileCardDetailMenuFragmentInjector(2, this, billingClient).apply(it!!) as Single<OptionItem<Purchase>> }
            }, ConnectionCloser.instance)

        // With Single.using's default eager disposal, ConnectionCloser ends the connection before
        // the purchase reaches this flatMap. The post therefore runs after the BillingClient is
        // closed.
        val posted = currentPurchase.flatMap(Function { optionalPurchase: OptionItem<Purchase> ->
            val purchase = optionalPurchase.orNull()
            if (purchase != null) {
                // A successful post becomes true, meaning synced.
                postContractUseCase.singleFor(PostContractGoogleContractsUseCase.Source.CurrentPurchase(purchase))
                    .map(UnitToTrueMapper.instance)
            } else {
                // No purchase found gives false, and the false branch is logged with the second
                // code.
                Single.just(false)
            }
        })

        // 同期結果をログに記録する
        val logged = posted.doOnSuccess(Consumer { isSynced: Boolean ->
            actionLogger.logIndex(if (isSynced) 999023101 else 999023102)
        })

        // The Boolean only selects the log code and is then dropped.
        return logged.map(BooleanToUnitMapper.instance)
    }
}
