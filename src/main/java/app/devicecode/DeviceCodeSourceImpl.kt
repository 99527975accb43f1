package app.devicecode

import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.LogoutService
import wc.a_2
import wc.i_2

class DeviceCodeSourceImpl(val apiProvider: ApiBuilder<LogoutService>) : DeviceCodeSource {
    override fun getDeviceCode(): i_2<String, Unit> =
            i_2(a_2<String>(androidx.compose.ui.graphics.colorspace.b()), DeviceCodeRequestMapper(this))

    /**
     * Does nothing with reported errors; request failures are instead mapped by
     * UnauthorizedToUnitMapper.
     */
    class IgnoreErrorConsumer : ErrorHandler {
        override fun onError(e: Throwable) {
            // ignore
        }
    }
}
