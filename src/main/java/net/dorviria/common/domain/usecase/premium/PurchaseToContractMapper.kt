/*
 * Builds the PurchaseBasic sent to the contract API from either source. A current Purchase
 * supplies its signature and original JSON directly. A stored purchase is read from the use case's
 * preferences, and an empty value fails the chain with NoPreviousSavedPurchaseError.
 */
package net.dorviria.common.domain.usecase.premium

import app.premium.PurchaseBasic
import io.reactivex.rxjava3.functions.Function
import app.preferences.SharedPreferenceKey
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase.NoPreviousSavedPurchaseError
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase.Source

class PurchaseToContractMapper(
    private val postContractUseCase: PostContractGoogleContractsUseCase
) : Function<Source, PurchaseBasic> {

    override fun apply(t: Source): PurchaseBasic = when (t) {
        is Source.CurrentPurchase -> {
            // PurchaseBasic takes the signature first and the JSON second, here and at the stored
            // branch.
            PurchaseBasic(t.purchase.signature, t.purchase.originalJson)
        }

        is Source.PreviousSavedPurchase -> {
            val preferences = postContractUseCase.contractRepository.preferences
            val originalJson = preferences.getString(SharedPreferenceKey.SHARED_KEY_CONTRACT_ORIGINAL_JSON)
            val signature = preferences.getString(SharedPreferenceKey.SHARED_KEY_CONTRACT_SIGNATURE)
            // 保存済みのデータが存在しない場合は例外を投げる
            if (originalJson.isEmpty() || signature.isEmpty()) {
                // Because this runs inside Single.map, the throw becomes an error signal that
                // reaches onErrorResumeNext in singleFor.
                throw NoPreviousSavedPurchaseError()
            }
            PurchaseBasic(signature, originalJson)
        }
    }
}
