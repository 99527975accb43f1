/*
 * Registers this device with the smart-device API from a background worker. It reads the push
 * token and notification version from input data, makes sure a device UUID is saved in
 * preferences, then starts the registration call, routing completion to SmartDeviceWorkerTask and
 * errors to PostSmartDeviceErrorHandler.
 */
package net.dorviria.common.component.worker.launch

import android.content.Context
import androidx.work.WorkerParameters
import app.api.ApiBuilder
import app.api.SmartDeviceApi
import app.preferences.AppPreferences
import app.smartdevice.PostSmartDeviceErrorHandler
import app.smartdevice.SmartDeviceWorkerTask
import net.dorviria.base.di.DaggerWorker
import java.util.UUID
import javax.inject.Inject

/** スマートデバイスにデバイスのuuidを登録する */
class PostSmartDeviceWorker(
    ctx: Context,
    params: WorkerParameters,
) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var apiProvider: ApiBuilder<SmartDeviceApi>

    @Inject
    lateinit var sharedPreferences: AppPreferences

    override fun performWork(): Result {
        // A missing token throws instead of registering, and a missing version becomes 0.
        val token: String = inputData.getString("KEY_TOKEN") ?: throw IllegalStateException("KEY_TOKEN is null")
        val notificationVersion: Int = inputData.getInt("KEY_NOTIFICATION_VERSION", 0)

        val errResolver = apiProvider.errorHandler
        val api = apiProvider.create(errResolver)
        if (sharedPreferences.deviceUuid.isEmpty()) {
            // uuidがない場合に新規生成
            sharedPreferences.deviceUuid = UUID.randomUUID().toString()
        }
        val deviceUuid: String = sharedPreferences.deviceUuid
        val single = api.registerSmartDevice(token, notificationVersion, deviceUuid)
            .doOnComplete(SmartDeviceWorkerTask(this, notificationVersion))
            .toSingleDefault(true)
        // The call is subscribed but not awaited, so success is returned as soon as it starts.
        single.onErrorReturn(PostSmartDeviceErrorHandler(this, notificationVersion)).subscribe()
        return Result.success()
    }
}
