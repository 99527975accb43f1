package app.devicecode

import wc.i_2

/**
 * Supplies the device-code request; DeviceCodeSourceImpl is the implementation.
 */
interface DeviceCodeSource {
    fun getDeviceCode(): i_2<String, Unit>
}
