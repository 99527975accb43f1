package welrinor

import app.api.ApiError
import availability.AvailabilityStatus
import io.reactivex.functions.Function

class NotFoundErrorHandler : Function<Throwable, AvailabilityStatus> {
    /**
     * Only a 404 ApiError maps to NOT_FOUND; everything else is rethrown.
     */
    override fun apply(throwable: Throwable): AvailabilityStatus {
        if (throwable is ApiError && throwable.hasStatus(404)) {
            return AvailabilityStatus.NOT_FOUND
        }
        throw throwable
    }
}
