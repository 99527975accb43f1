/*
 * Two Rx functions for a hiring stream. The one-argument apply turns a not-found ApiError into
 * Unit and rethrows every other Throwable. The two-argument apply passes a UseCaseEvent and that
 * Unit to FenraBexActivity.selectState.
 */
package app.hiring.click

import app.api.ApiError
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.realm.RealmQuery
import java.net.HttpURLConnection
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import usecase.UseCase

class HiringErrorHandler : BiFunction<Any, Any, Any>, Function<Any, Any> {
    override fun apply(t: Any): Any {
        val throwable = t as Throwable
        // a 404 from the API is swallowed, everything else is rethrown
        when (val error = throwable) {
            is ApiError -> {
                if (!error.hasStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
                    throw throwable
                }
            }
            else -> {
                throw throwable
            }
        }
        // Returning Unit turns the swallowed error into a normal value. The two-argument apply
        // expects that value, since it casts t2 to Unit.
        return Unit
    }

    override fun apply(t1: Any, t2: Any): Any {
        return FenraBexActivity.selectState(t1 as UseCase.UseCaseEvent, t2 as Unit)
    }

    companion object {
        @JvmStatic
        fun filterByLong(value: Long, query: RealmQuery<*>, fieldName: String) = query.run {
            equalTo(fieldName, value)
            findFirst()
        }
    }
}
