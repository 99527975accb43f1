/*
 * Fetches the latest premium contract and parses it into PremiumInfo. It stores a derived
 * SubscriptionStatus in PersonLocalStore, clears the stored contract and, unless the status is
 * expired, reloads the user status before finishing. Data moves through the Single chain in order:
 * fetch, failure mapped to BuyPremiumError, parse, save, optional user-status sync, and finally
 * wrapping with itemId into LoadStatusResult. The itemId is never sent to the API; it is carried
 * only into the error and the result.
 */
package net.dorviria.common.domain.usecase.setting

import android.content.Context
import api.ApiProvider
import app.api.ContractApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.startup.UserStatusSyncUseCase
import person.store.PersonLocalStore
import subscription.SubscriptionStatus
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import app.userstatus.PremiumInfo
import app.premium.LicenseStatus
import io.reactivex.rxjava3.core.Single

class LoadLatestPremiumContractStatusUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiProvider<ContractApi>,
    val contractRepository: PersonLocalStore,
    val loadUserStatusUseCase: UserStatusSyncUseCase,
    val context: Context
) : ParamUseCase<String, LoadLatestPremiumContractStatusUseCase.LoadStatusResult> {
    /**
     * Pairs the caller's itemId with the parsed contract status. toString is overridden to print
     * under the name Result.
     */
    data class LoadStatusResult(
        val itemId: String,
        val contractStatus: PremiumInfo
    ) {
        override fun toString(): String = "Result(itemId=$itemId, contractStatus=$contractStatus)"
    }


    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(itemId: String): Single<LoadStatusResult> {
        val contract = apiProvider.create(apiProvider.apiClass).fetchLatestContract()
        // Every fetch failure, whatever its cause, becomes BuyPremiumError(itemId). A failure
        // inside the parse step that follows is not converted.
        val contractStatus = contract.onErrorResumeNext(BuyPremiumErrorMapper(itemId))
            .map(object : Function<JsonNode, PremiumInfo> {
                override fun apply(node: JsonNode): PremiumInfo {
                    return PremiumInfo.fromJson(context, node)
                }
            })
        val savedStatus = contractStatus.doOnSuccess(object : Consumer<PremiumInfo> {
            override fun accept(t: PremiumInfo) {
                // Mapping: PREMIUM becomes Premium, TMP_PREMIUM becomes Temporary, and every other
                // LicenseStatus becomes Expired.
                contractRepository.saveStatus(
                    when (t.status) {
                        LicenseStatus.PREMIUM -> SubscriptionStatus.Premium
                        LicenseStatus.TMP_PREMIUM -> SubscriptionStatus.Temporary
                        else -> SubscriptionStatus.Expired
                    }
                )
                // This runs after the status is saved, inside the same success callback.
                contractRepository.clearContract()
            }
        })
        // Expired statuses are returned at once. Otherwise the user status is synced and its
        // result replaced by the same PremiumInfo, so a failed sync fails the whole Single.
        return savedStatus.flatMap(Function<PremiumInfo, Single<PremiumInfo>> { premiumInfo: PremiumInfo ->
            if (premiumInfo.status.isExpired) {
                Single.just(premiumInfo)
            } else {
                loadUserStatusUseCase.single
                    .map(ConstantContractStatusMapper(premiumInfo))
            }
        })
            .map(ItemContractStatusMapper(itemId))
    }

    private class BuyPremiumErrorMapper(private val itemId: String) :
        Function<Throwable, Single<JsonNode>> {
        /**
         * The fetch error itself is discarded; only the itemId is carried forward.
         */
        override fun apply(fetchError: Throwable): Single<JsonNode> {
            val error = BuyPremiumError(itemId)
            return Single.error(error)
        }
    }

    /**
     * Exposes the itemId that was passed to singleFor.
     */
    class BuyPremiumError(val itemId: String) : Exception()

    /**
     * 契約ステータスを商品IDと合わせて結果に変換する
     */
    private class ItemContractStatusMapper(val itemId: String) :
        Function<PremiumInfo, LoadStatusResult> {
        override fun apply(t: PremiumInfo?): LoadStatusResult {
            return LoadStatusResult(itemId, t!!)
        }
    }
}
