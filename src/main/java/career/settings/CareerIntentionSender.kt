package career.settings

import app.api.ApiBuilder
import app.api.HintsApi
import rc.h_2

class CareerIntentionSender(private val apiProvider: ApiBuilder<HintsApi>) {
    /**
     * Turns the close-hint call into a result that carries Unit once the call completes.
     */
    fun sendType(type: String): h_2<Unit> {
        return apiProvider.create(apiProvider.errorHandler).run {
            closeHint(HintsApi.CloseParam(type)).toSingleDefault(Unit)
        }
    }
}
