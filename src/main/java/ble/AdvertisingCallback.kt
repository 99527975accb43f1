/*
 * Receives the result of starting a BLE advertising set and reports a failed start to
 * BleErrorLogger.
 */
package ble

import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import blecore.BleErrorLogger

internal class AdvertisingCallback() : AdvertisingSetCallback() {
    /**
     * 广播启动回调
     *
     * @param advertisingSet 创建的 BLE 广播实例
     * @param txPower        当前实际使用的发射功率（单位：dBm）
     * @param status         启动状态（见常量说明）
     */
    override fun onAdvertisingSetStarted(
        advertisingSet: AdvertisingSet?,
        txPower: Int,
        status: Int
    ) {
        super.onAdvertisingSetStarted(advertisingSet, txPower, status)
        // Logs only when there is no advertising set and the status is not success; either
        // condition on its own goes unreported.
        if (advertisingSet == null && status != AdvertisingSetCallback.ADVERTISE_SUCCESS) {
            BleErrorLogger.instance.log(
                IllegalStateException(
                    "start advertising failed, status code: $status"
                )
            )
        }
    }
}
