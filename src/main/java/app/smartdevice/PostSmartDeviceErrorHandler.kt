/*
 * Maps an error from sending the device registration to a success flag and updates the worker's
 * stored send status.
 */
package app.smartdevice

import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker
import app.api.ApiError
import io.reactivex.rxjava3.functions.Function

class PostSmartDeviceErrorHandler(
    private val worker: PostSmartDeviceWorker,
    private val versionCode: Int
) : Function<Throwable, Boolean> {

    override fun apply(t: Throwable): Boolean = when {
        // A 304 status counts as success. The failure flag is cleared, this version code is
        // recorded, and the result is true.
        t is ApiError && t.hasStatus(304) -> {
            worker.sharedPreferences.isFailedToSendFcmToken = false
            worker.sharedPreferences.lastSendingNotificationVersion = versionCode
            true
        }

        else -> {
            // Any other error marks the token send as failed, reports a wrapped exception to
            // Crashlytics and returns false.
            worker.sharedPreferences.isFailedToSendFcmToken = true
            val e = Exception("PostSmartDeviceWorker : \n ${t.message}", t)
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }
}
