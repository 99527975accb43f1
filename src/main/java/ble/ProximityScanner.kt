/*
 * Turns each BLE scan result into a ProximityReading, holding the device, its address, an
 * estimated distance, the raw RSSI, the reported transmit power and the timestamp. Each reading is
 * handed to resultCallback.
 */
package ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.ble.DeviceAddresses
import app.ble.ProximityFilter
import app.bluetooth.preconnect.ScanResultHandler
import blecore.BleSettings
import proximity.ProximityReading

class ProximityScanner constructor(
    val adapter: BluetoothAdapter,
    val proximityDetector: ProximityFilter,
    val distanceCalculator: DistanceCalculator,
    val configurator: BleSettings
) {

    /**
     * Read once at construction; the platform returns null when Bluetooth is off.
     */
    val scanner: BluetoothLeScanner? = adapter.bluetoothLeScanner
    var resultCallback: ScanResultHandler? = null

    /**
     * Readings are dropped whenever resultCallback is null.
     */
    val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)

            // The distance comes from the static DistanceCalculator.estimateDistance, keyed by the
            // device address, so it uses the transmit power stored for that address or the -50
            // default.
            val reading = ProximityReading(
                result.device,
                DeviceAddresses.addressOf(result.device),
                DistanceCalculator.estimateDistance(
                    result.rssi,
                    DeviceAddresses.addressOf(result.device)
                ),
                result.rssi,
                result.txPower,
                result.timestampNanos
            )
            resultCallback?.invoke(reading)
        }
    }


}
