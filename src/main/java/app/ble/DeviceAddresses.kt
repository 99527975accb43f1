/*
 * Wraps a Bluetooth device's hardware address string in a BleDeviceId.
 */
package app.ble

import android.bluetooth.BluetoothDevice

fun BluetoothDevice.addressOf(): BleDeviceId {
    return BleDeviceId(address)
}
