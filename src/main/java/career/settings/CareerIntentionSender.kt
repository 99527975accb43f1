/*
 * Each call builds a HintsApi with the provider's error handler and closes the hint of the given
 * type, emitting Unit on completion.
 */
package career.settings

import app.api.ApiBuilder
import app.api.HintsApi
import io.reactivex.rxjava3.core.Single

class CareerIntentionSender(private val apiProvider: ApiBuilder<HintsApi>) {
    fun sendType(type: String): Single<Unit> {
        return apiProvider.create(apiProvider.errorHandler).run {
            closeHint(HintsApi.CloseParam(type)).toSingleDefault(Unit)
        }
    }
}
