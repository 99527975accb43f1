/*
 * Accepts scan results whose device id equals the BLE device id of one scanned device.
 */
package app.bluetooth.preconnect

import app.bluetooth.detection.ScanResult
import app.bluetooth.scan.ScannedDevice
import java.util.function.Predicate

class DeviceIdFilter(
    val result: ScannedDevice
): Predicate<ScanResult> {

    override fun test(t: ScanResult): Boolean {
        return t.deviceId == result.bleDeviceId
    }

}
