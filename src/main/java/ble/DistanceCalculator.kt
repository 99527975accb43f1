/*
 * Estimates the distance to a BLE device from its RSSI, using a calibrated transmit power for each
 * device kept in one shared synchronized map.
 */
package ble

import app.ble.BleDeviceId
import bledata.TxPowerInfo
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.pow

class DistanceCalculator {
    companion object {
        @JvmField
        val txPowers: MutableMap<BleDeviceId, TxPowerInfo> =
            Collections.synchronizedMap(LinkedHashMap())

        @JvmStatic
        fun estimateDistance(rssi: Int, id: String): Float {

            // 使用RSSI和TxPower计算距离
            val txPower = txPowers.getOrDefault(BleDeviceId(id), TxPowerInfo(-50))
            // Uses the log-distance model with a path-loss exponent of 2. For example, a power of
            // -50 and an RSSI of -70 give 10^(20/20) = 10.
            return 10.0f.pow((txPower.power - rssi) / (10.0f * 2.0f))
        }
    }
}
