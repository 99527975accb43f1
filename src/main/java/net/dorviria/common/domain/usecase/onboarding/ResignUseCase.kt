/*
 * Resigns the account. It first sends pending action logs, then calls the resign API with the
 * comment, address and password, and only after that call succeeds does it cancel background sync
 * and delete local data. A 400 reply becomes ResignError, and other errors pass through unchanged.
 */
package net.dorviria.common.domain.usecase.onboarding

import actionlog2.ActionLogSyncUseCase
import android.content.Context
import app.api.ApiBuilder
import app.api.ApiError
import app.api.MeApi
import app.cleanup.AppDataCleaner
import app.cleanup.BackgroundSyncScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

class ResignUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    internal val context: Context,
    internal val backgroundSyncScheduler: BackgroundSyncScheduler,
    internal val allDelete: AppDataCleaner,
    private val sendActionLogImmediatelyUseCase: ActionLogSyncUseCase
): ThreeParamUseCase<String, String, String, Unit> {

    override fun singleFor(comment: String, address: String, password: String): Single<Unit> {
        // Action logs are sent first, before the account is resigned and local data is deleted. A
        // failed send keeps them stored and the resign request is still made.
        return sendActionLogImmediatelyUseCase.single
            .flatMap {
                // subscribeOn applies to this inner chain only, so the resign request is
                // subscribed on io while the log send keeps its own scheduling. A failed request
                // skips doOnSuccess and leaves local data in place.
                apiProvider.create()
                    .resignAccount(comment, address, password)
                    .onErrorResumeNext { error ->
                        val statusCode = (error as? ApiError)?.statusCode
                        // Example: an ApiError with status 400 becomes ResignError; a non-API
                        // error has a null status and is rethrown as it is.
                        val exception = when (statusCode) {
                            HTTP_ERROR_STATUS_CODE_BAD_REQUEST -> ResignError()
                            else -> error
                        }
                        Completable.error(exception)
                    }
                    .toSingleDefault(Unit)
                    .doOnSuccess {
                        // 同期処理をキャンセルする
                        backgroundSyncScheduler.cancelAll(context)

                        // DBの削除
                        allDelete.delete()
                    }
                    .subscribeOn(Schedulers.io())
            }
    }

    companion object {
        private const val HTTP_ERROR_STATUS_CODE_BAD_REQUEST = 400
    }

    /**
     * Raised only for a 400 reply, so callers can tell a rejected resign request from other
     * failures by its type.
     */
    class ResignError : Exception()
}
