/*
 * Maps resend-link errors: an ApiError for which hasStatusAndMessage(400, "retry_after") is true
 * becomes ContinuousResendException, and any other throwable is re-emitted unchanged.
 */
package net.dorviria.component.personDetail.domain.person

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.api.ApiError

class ResendLinkErrorMapper : Function<Throwable, Observable<Nothing>> {

    override fun apply(throwable: Throwable): Observable<Nothing> {
        // The as? cast gives null for a non-ApiError, so the == true test fails and it falls
        // through.
        val error = throwable as? ApiError
        if (error?.hasStatusAndMessage(400, "retry_after") == true) {
            return Observable.error(ResendLinkRequestUseCase.ContinuousResendException())
        }
        return Observable.error(throwable)
    }
}
