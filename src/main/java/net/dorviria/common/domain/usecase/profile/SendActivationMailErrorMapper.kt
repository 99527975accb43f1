/*
 * Always yields a failed Completable, so it only translates errors and never recovers from them.
 */
package net.dorviria.common.domain.usecase.profile

import app.api.ApiError
import java.net.HttpURLConnection
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

/**
 * Maps API errors of sending the activation mail to SendActivationMailError; other errors pass through.
 */
object SendActivationMailErrorMapper : Function<Throwable, Completable> {
    override fun apply(throwable: Throwable): Completable {
        // Both known cases require HTTP 400 plus an exact message, and the checks run in order.
        // For example, 400 with "too_often_creating" becomes TOO_OFTEN_CREATING.
        val error = if (throwable is ApiError && throwable.hasStatusAndMessage(HttpURLConnection.HTTP_BAD_REQUEST, "too_often_creating")) {
            SendActivationMailUseCase.SendActivationMailError(SendActivationMailUseCase.SendActivationMailError.Reason.TOO_OFTEN_CREATING)
        } else if (throwable is ApiError && throwable.hasStatusAndMessage(HttpURLConnection.HTTP_BAD_REQUEST, "illegal_eight_card_registration")) {
            SendActivationMailUseCase.SendActivationMailError(SendActivationMailUseCase.SendActivationMailError.Reason.ILLEGAL_EIGTH_CARD_REGISTRATION)
        } else {
            // A 400 with any other message, a non-400 ApiError and any non-API error all reach
            // subscribers as they are.
            throwable
        }
        return Completable.error(error)
    }
}
