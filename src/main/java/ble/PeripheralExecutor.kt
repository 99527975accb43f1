/*
 * Holds the dependencies and shared state of the BLE peripheral role: the adapter, the advertiser,
 * the GATT server, the server socket and the session job, along with the callback objects. The
 * callbacks are built with this instance, and GattServerCallback reads the server socket, the GATT
 * server and the uuid from it when it answers reads.
 */
package ble

import kotlinx.coroutines.CoroutineScope
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import app.bluetooth.preconnect.PreConnectionCallback
import blecore.BleSettings
import java.util.UUID
import kotlinx.coroutines.Job

class PeripheralExecutor internal constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val bluetoothManager: BluetoothManager,
    val settings: BleSettings,
    val preConnectionCallback: PreConnectionCallback,
    val uuid: UUID,
    val characteristicUUID: UUID
) {

    internal val adapter: BluetoothAdapter = bluetoothManager.adapter
    /**
     * Null until it is assigned elsewhere; while it is null, read responses cannot be sent.
     */
    internal var gattServer: BluetoothGattServer? = null
    /**
     * While this is null, GattServerCallback ignores characteristic read requests.
     */
    internal var serverSocket: BluetoothServerSocket? = null
    internal var session: Job? = null
    /**
     * Read once at construction; the platform returns null when Bluetooth is off or LE advertising
     * is not supported.
     */
    internal val advertiser: BluetoothLeAdvertiser? = adapter.bluetoothLeAdvertiser
    internal val advertisingCallback: AdvertisingCallback = AdvertisingCallback()
    /**
     * This passes itself before construction is finished; GattServerCallback only keeps the
     * reference here and reads its fields later, during read requests.
     */
    internal val gattServerCallback: GattServerCallback = GattServerCallback(this)
}
