/*
 * Turns an ApiError with status code 403 into IsImportedCardException; any other throwable,
 * ApiError or not, is re-emitted unchanged as a Single error.
 */
package net.dorviria.component.personDetail.domain.person

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.api.ApiError

class SendInvitationErrorMapper : Function<Throwable, Single<Unit>> {

    override fun apply(t: Throwable): Single<Unit> {
        val error = t as? ApiError
        if (error?.statusCode == 403) {
            return Single.error(SendInvitationUseCase.IsImportedCardException())
        }
        return Single.error(t)
    }
}
