/*
 * Abstracts the device-code call as a Single that emits Unit on success.
 */
package app.devicecode

import io.reactivex.rxjava3.core.Single

interface DeviceCodeSource {
    fun getDeviceCode(): Single<Unit>
}
