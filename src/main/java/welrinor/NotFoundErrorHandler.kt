/*
 * Error mapper for onErrorReturn: an ApiError with status 404 becomes NOT_FOUND. Every other
 * throwable is rethrown, so the stream still ends in an error.
 */
package welrinor

import app.api.ApiError
import availability.AvailabilityStatus
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm
import io.realm.RealmModel

class NotFoundErrorHandler : Function<Throwable, AvailabilityStatus> {
    override fun apply(throwable: Throwable): AvailabilityStatus {
        if (throwable is ApiError && throwable.hasStatus(404)) {
            return AvailabilityStatus.NOT_FOUND
        }
        throw throwable
    }

    companion object {
        /**
         * The first stored [clazz] object whose String field [fieldName] equals [value], or null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : RealmModel> queryByField(realm: Realm, clazz: Class<out T>, fieldName: String, value: String): T? =
            realm.where(clazz as Class<T>).equalTo(fieldName, value).findFirst()
    }
}
