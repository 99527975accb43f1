/*
 * Reads the Firebase messaging token through its async listeners and wraps it in a Single. The
 * token then goes to DeviceCodeRequestMapper, which sends it to the API service. A token failure
 * ends the Single with that error, and no request is sent.
 */
package app.devicecode

import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.LogoutService
import io.reactivex.rxjava3.core.Single

class DeviceCodeSourceImpl(val apiProvider: ApiBuilder<LogoutService>) : DeviceCodeSource {
    override fun getDeviceCode(): Single<Unit> =
            Single.create<String> { emitter ->
                // The push token identifies this device to the server.
                com.google.firebase.messaging.FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { emitter.onSuccess(it) }
                    .addOnFailureListener { emitter.tryOnError(it) }
            }.flatMap(DeviceCodeRequestMapper(this))

    /**
     * The mapper passes this handler to apiProvider.create, and its empty onError drops whatever
     * the service reports to it.
     */
    class IgnoreErrorConsumer : ErrorHandler {
        override fun onError(e: Throwable) {
            // ignore
        }
    }
}
