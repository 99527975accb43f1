/*
 * Requests an activation mail for the given address through an API built with the provider's error
 * handler. Failures pass through SendActivationMailErrorMapper, and completion becomes a Single of
 * Unit.
 */
package net.dorviria.common.domain.usecase.profile

import app.api.ActivationMailApi
import app.api.ApiBuilder
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SendActivationMailUseCase(
    private val apiProvider: ApiBuilder<ActivationMailApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, Unit> {

    override fun singleFor(mailAddress: String): Single<Unit> = apiProvider
            .create(apiProvider.errorHandler)
            .sendActivationMail(mailAddress).onErrorResumeNext(SendActivationMailErrorMapper)
        .toSingleDefault(Unit)

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Carries the reason a send failed, for callers to branch on.
     */
    class SendActivationMailError(val reason: Reason) : Exception() {
        enum class Reason {
            TOO_OFTEN_CREATING,
            ILLEGAL_EIGTH_CARD_REGISTRATION
        }
    }
}
