package net.dorviria.common.domain.usecase.premium

import android.content.Context
import com.android.billingclient.api.Purchase
import app.cardimage.CountryAddressFormat
import app.startup.UserStatusSyncUseCase
import jc.q_2
import person.store.PersonLocalStore
import app.api.ApiBuilder
import app.api.ContractApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * ・ユーザーの購入情報を送信し、ユーザーステータスを更新するUseCase
 *  - 購入情報のoriginalJsonとsignatureをAPIサーバーに送信する
 *  - POST APIのエラー処理を含む
 */
class PostContractGoogleContractsUseCase(
    private val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<ContractApi>,
    val contractRepository: PersonLocalStore,
    val loadUserStatusUseCase: UserStatusSyncUseCase,
    val premiumItems: CountryAddressFormat,
    val context: Context
) : ParamUseCase<PostContractGoogleContractsUseCase.Source, Unit> {

    override fun getExecutor(): UseCaseExecutor = dispatcher

    /**
     * CurrentPurchase carries a live Purchase; PreviousSavedPurchase reads the signature and JSON
     * stored in preferences.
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
     * Thrown by PurchaseToContractMapper when either stored value is empty.
     */
    class NoPreviousSavedPurchaseError : Exception()

    /**
     * Steps run in this order: PurchaseToContractMapper, ContractSaveMapper,
     * PostContractErrorResumer (which also gets the original source), PostContractSuccessConsumer,
     * ContractRefresher; DiscardResultMapper ends the chain with Unit.
     */
    override fun arrange(source: Source): q_2<Unit> {
        val purchase = q_2.f(source).l(fd.a_2.c).g(PurchaseToContractMapper(this))
        val posted = wc.i_2(purchase, ContractSaveMapper(this))
        val recovered = wc.p_2(posted, PostContractErrorResumer(source, this))
        val succeeded = wc.g_2(recovered, PostContractSuccessConsumer(this))
        return wc.i_2(succeeded, ContractRefresher(this)).g(DiscardResultMapper.instance)
    }
}
