/*
 * Turns a failed contract registration into an Rx error. For a CurrentPurchase source it first
 * saves the purchase's signature and original JSON to preferences. The Throwable is then emitted
 * as a PostContractGoogleContactsError with a specific reason, or unchanged. The returned Single
 * always fails, so the chain never resumes with a value.
 */
package net.dorviria.common.domain.usecase.premium

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import app.preferences.SharedPreferenceKey
import io.reactivex.rxjava3.core.Single

internal class ContractErrorMapper<T, R>(
    private val purchase: PostContractGoogleContractsUseCase.Source,
    private val useCase: PostContractGoogleContractsUseCase
) : Function<Throwable, Single<*>> {
    override fun apply(th: Throwable): Single<*> {
        // Only CurrentPurchase sources store data; any other Source variant goes straight to error
        // mapping.
        when (purchase) {
            is PostContractGoogleContractsUseCase.Source.CurrentPurchase -> {
                // Stores the purchase data when registering the contract fails
                val signature = purchase.purchase.signature
                val originalJson = purchase.purchase.originalJson
                val preferences = useCase.contractRepository.preferences
                // The purchase data is written before the error is emitted, so it is stored
                // whatever the subscriber later does with the error.
                preferences.putString(SharedPreferenceKey.SHARED_KEY_CONTRACT_ORIGINAL_JSON, originalJson)
                preferences.putString(SharedPreferenceKey.SHARED_KEY_CONTRACT_SIGNATURE, signature)
            }
            else -> {}
        }
        return Single.error<Any>(
            if (th is ApiError) {
                // Status and message must both match, and the first match wins; for example, a 400
                // carrying "unknown_code" falls to the else branch, since that message is only
                // checked with 404.
                when {
                    th.hasStatusAndMessage(STATUS_404, MSG_ERROR_CODE) ->
                        PostContractGoogleContractsUseCase.PostContractGoogleContactsError(
                            PostContractGoogleContractsUseCase.PostContractGoogleContactsError.ErrorReason.UNKNOWN_CODE
                        )
                    th.hasStatusAndMessage(STATUS_400, MSG_ALREADY_CONTRACTED_BY_ANOTHER_USER) ->
                        PostContractGoogleContractsUseCase.PostContractGoogleContactsError(
                            PostContractGoogleContractsUseCase.PostContractGoogleContactsError.ErrorReason.ALREADY_CONTRACTED_BY_ANOTHER_USER
                        )
                    th.hasStatusAndMessage(STATUS_400, MSG_INVALID_PURCHASE_DATA) ->
                        PostContractGoogleContractsUseCase.PostContractGoogleContactsError(
                            PostContractGoogleContractsUseCase.PostContractGoogleContactsError.ErrorReason.INVALID_PURCHASE_DATA
                        )
                    else -> th
                }
            } else {
                // Any throwable that is not an ApiError is passed on unchanged.
                th
            }
        )
    }

    companion object {
        private const val STATUS_404 = 404
        private const val MSG_ERROR_CODE = "unknown_code"

        private const val STATUS_400 = 400
        private const val MSG_ALREADY_CONTRACTED_BY_ANOTHER_USER = "already_contracted_by_another_user"

        private const val MSG_INVALID_PURCHASE_DATA = "invalid_purchase_data"
    }
}
