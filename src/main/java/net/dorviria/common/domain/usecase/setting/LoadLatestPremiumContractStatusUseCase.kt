package net.dorviria.common.domain.usecase.setting

import android.content.Context
import api.ApiProvider
import app.api.ContractApi
import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import mc.e_2
import mc.h_2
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
     * Pairs the requested item ID with the latest contract status.
     */
    data class LoadStatusResult(
        val itemId: String,
        val contractStatus: PremiumInfo
    ) {
        override fun toString(): String = "Result(itemId=$itemId, contractStatus=$contractStatus)"
    }


    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(itemId: String): q_2<LoadStatusResult> {
        val contract = apiProvider.create(apiProvider.apiClass).fetchLatestContract()
        // Any fetch failure, whatever its cause, is replaced by BuyPremiumError carrying the item
        // ID.
        val contractStatus = contract.onErrorResumeNext(BuyPremiumErrorMapper(itemId))
            .map(object : h_2<JsonNode, PremiumInfo> {
                override fun apply(node: JsonNode): PremiumInfo {
                    return PremiumInfo.fromJson(context, node)
                }
            })
        val savedStatus = contractStatus.doOnSuccess(object : e_2<PremiumInfo> {
            override fun accept(t: PremiumInfo) {
                contractRepository.saveStatus(
                    when (t.status) {
                        LicenseStatus.PREMIUM -> SubscriptionStatus.Premium
                        LicenseStatus.TMP_PREMIUM -> SubscriptionStatus.Temporary
                        else -> SubscriptionStatus.Expired
                    }
                )
                contractRepository.clearContract()
            }
        })
        return savedStatus.flatMap(h_2<PremiumInfo, q_2<PremiumInfo>> { premiumInfo: PremiumInfo ->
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
        h_2<Throwable, q_2<JsonNode>> {
        override fun apply(fetchError: Throwable): q_2<JsonNode> {
            val error = BuyPremiumError(itemId)
            return Single.error(error)
        }
    }

    /**
     * Carries only the item ID; the cause of the fetch failure is not kept.
     */
    class BuyPremiumError(val itemId: String) : Exception()

    /**
     * 契約ステータスを商品IDと合わせて結果に変換する
     */
    private class ItemContractStatusMapper(val itemId: String) :
        h_2<PremiumInfo, LoadStatusResult> {
        override fun apply(t: PremiumInfo?): LoadStatusResult {
            // Throws NullPointerException if a null status arrives.
            return LoadStatusResult(itemId, t!!)
        }
    }
}
