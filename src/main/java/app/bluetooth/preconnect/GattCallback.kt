/*
 * Drives the GATT stage of one pre-connection. After the link comes up it discovers services,
 * reads the configured characteristic and parses it into a packet carrying the peer's UUID, tx
 * power and PSM. The UUID comparison picks the role: a child waits through awaitConnection, while
 * a parent opens an insecure L2CAP channel to the PSM and attaches the socket to the connector.
 * Most failures are logged and reported through connector.fail, and a disconnect with status 133
 * or 62 starts a new GATT connection on the same connector instead.
 */
package app.bluetooth.preconnect

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import app.ble.BleDeviceId
import app.ble.addressOf
import app.bluetooth.gatt.GattPacket
import app.bluetooth.gatt.TxPowerInfo
import app.touch.BleErrorLogger
import ble.BleDistanceCalculator
import java.io.IOException

/**
 * [L2capConnector]のGATTコールバック。
 *
 * キャラクタリスティックから相手のUUIDとPSMを読み取り、親の場合はL2CAPで接続する。
 */
class GattCallback(
    private val connector: L2capConnector
) : BluetoothGattCallback() {
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)

        // Only STATE_CONNECTED moves forward, and its result arrives later in
        // onServicesDiscovered. If discoverServices returns false, the failure is only logged and
        // connector.fail is not called.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (gatt != null) {
                if (!gatt.discoverServices()) {
                    BleErrorLogger.instance.log(
                        IllegalStateException("starting discovery service failed"),
                    )
                }
            } else {
                BleErrorLogger.instance.log(
                    IllegalStateException("gatt connected but gatt null"),
                )
                connector.fail("Invoke discoverServices failed", null)
            }
        } else if ((status == 133 || status == 62) && newState == BluetoothProfile.STATE_DISCONNECTED) {
            // status 133/62 で切断された場合はGATT接続をやり直す
            BleErrorLogger.instance.log(
                IllegalStateException("onConnectionStateChange status==$status"),
            )
            connector.logger.log("onConnectionStateChange status==$status retry ${connector.preConnection.formatDevice()}")

            // The retry reuses this connector and this callback, so the whole discovery and read
            // sequence runs again from the start.
            L2capConnector.connectGatt(connector)
        } else {
            BleErrorLogger.instance.log(
                IllegalStateException(
                    "onConnectionStateChange failed status:$status newState:$newState"
                )
            )
            // Covers every other state change, including a disconnect with any status other than
            // 133 or 62.
            connector.fail("onConnectionStateChange failed status:$status newState:$newState", null)
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)

        // A null gatt also ends up here, because the safe call turns it into a null service.
        val service = gatt?.getService(connector.settings.serviceUuid)
        if (service == null) {
            BleErrorLogger.instance.log(IllegalStateException("getService failed"))
            connector.fail("getService failed", null)
            return
        }

        val characteristic = service.getCharacteristic(connector.characteristicUUID)
        if (characteristic == null) {
            BleErrorLogger.instance.log(
                IllegalStateException(
                    "getCharacteristic failed",
                ),
            )
            connector.fail("getCharacteristic failed", null)
            return
        }

        // gatt cannot be null at this point, because the service was just obtained from it.
        @Suppress("DEPRECATION")
        if (!gatt!!.readCharacteristic(characteristic)) {
            BleErrorLogger.instance.log(
                IllegalStateException("readCharacteristic failed"),
            )
            // A successful read request delivers its value to one of the onCharacteristicRead
            // overloads below.
            connector.fail("readCharacteristic failed", null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)
        if (status != BluetoothGatt.GATT_SUCCESS) {
            BleErrorLogger.instance.log(
                IllegalStateException("CharacteristicRead failed. status: $status")
            )
            connector.fail("CharacteristicRead failed. status: $status", null)
            return
        }
        if (gatt == null) {
            BleErrorLogger.instance.log(
                IllegalStateException("CharacteristicRead BluetoothGatt is null")
            )
            connector.fail("BluetoothGatt is null", null)
            return
        }
        // On this deprecated path the bytes come from characteristic.value, so a null
        // characteristic or a null value fails the connector.
        characteristic?.value?.let { value ->
            handleResponse(gatt, value)
        } ?: run {
            BleErrorLogger.instance.log(
                IllegalStateException("BluetoothGattCharacteristic value is null")
            )
            connector.fail("BluetoothGattCharacteristic value is null", null)
        }
    }

    /**
     * 読み取ったキャラクタリスティックの値を処理する。
     *
     * 相手のUUIDから親子を判定し、子の場合は接続を待ち、親の場合はL2CAPで接続する。
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun handleResponse(gatt: BluetoothGatt, bytes: ByteArray) {
        // Malformed bytes surface as IllegalArgumentException and fail the connector before any
        // shared state is touched.
        val response = try {
            GattPacket.parse(bytes)
        } catch (e: IllegalArgumentException) {
            BleErrorLogger.instance.log(e)
            connector.fail("parse characteristic failed", null)
            return
        }

        // The peer's advertised tx power is stored under its device address in the shared map used
        // for distance calculation.
        BleDistanceCalculator.mutableIdAndTxPower[gatt.device.addressOf()] =
            TxPowerInfo(response.txPower)

        val order = ConnectionRole.resolve(connector.uuid, response.uuid)
        connector.logger.log("UUIDチェック 自分=${connector.uuid} 相手=${response.uuid} 親かどうか=${order}")
        connector.preConnection.uuid = response.uuid

        // 同じUUIDの相手と別の広告IDで既に事前接続している場合は、このGATT接続を破棄する
        val isSameTarget: Boolean
        // connector.lock and connector.attempts are the session and its preConnections list,
        // passed in by PeriodicUpdateJob, so this check runs under the same lock as the periodic
        // job.
        synchronized(connector.lock) isTargetDeviceLoop@{
            val attempts = connector.attempts
            if (attempts.isEmpty()) {
                isSameTarget = false
                return@isTargetDeviceLoop
            }

            // The entry counts as a duplicate when another pre-connection has the peer UUID just
            // read but a different advertise id. This connection's own entry is never matched,
            // because it shares its advertise id.
            isSameTarget =
                attempts.any {
                    it.advertiseDeviceId != connector.preConnection.advertiseDeviceId
                            && it.uuid == response.uuid
                }
        }
        if (isSameTarget) {
            // Dropping the duplicate closes the GATT link and returns the connector to Idle
            // without calling fail.
            synchronized(this) {
                connector.bluetoothGatt?.close()
                connector.bluetoothGatt = null
                connector.setState(ConnectResult.Pending.Idle)
            }
            return
        }

        // 子の場合は親からの接続を待ち、親の場合はL2CAPで接続する
        connector.preConnection.connectionRole = order
        // A child keeps its GATT state as Pending.Child with the peer UUID and waits for the
        // parent to connect. It never opens the L2CAP channel here.
        if (order == ConnectionRole.CHILD) {
            synchronized(this) {
                connector.setState(ConnectResult.Pending.Child(response.uuid))
            }
            connector.awaitConnection()
            return
        }

        val psm = response.psm

        // An IOException from channel creation fails the connector. A null device makes the safe
        // call return null, which the next check handles.
        val client = try {
            gatt.device?.createInsecureL2capChannel(psm)
        } catch (e: IOException) {
            BleErrorLogger.instance.log(e)
            connector.fail("createInsecureL2capChannel failed", null)
            return
        }
        if (client == null) {
            BleErrorLogger.instance.log(
                IllegalStateException("createInsecureL2capChannel returns null")
            )
            connector.fail("createInsecureL2capChannel returns null", null)
            return
        }
        try {
            connector.logger.log(
                "L2CAP接続開始 psm:${psm} " +
                        "接続先のremoteDevice=${BleDeviceId.describe(client.remoteDevice.addressOf())} " +
                        "GATTのdevice.id=${BleDeviceId.describe(gatt.device.addressOf())}"
            )
            // BluetoothSocket.connect blocks until the channel is open or fails, so the callback
            // thread waits here.
            client.connect()
            L2capConnector.attachSocket(connector, client)
            // isConnected is set only after the socket is attached. PeriodicUpdateJob treats a
            // connected attempt as done and may then start the next one.
            connector.isConnected = true
        } catch (e: IOException) {
            BleErrorLogger.instance.log(e)
            connector.logger.error("L2CAP connection error.", e)
            try {
                // The socket is closed before fail is reported. An error while closing is only
                // logged, so the original error still reaches fail.
                client.close()
            } catch (closeError: IOException) {
                BleErrorLogger.instance.log(closeError)
            }
            connector.fail("L2CAP connection error.", e)
            return
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            BleErrorLogger.instance.log(
                IllegalStateException("CharacteristicRead failed. status: $status")
            )
            connector.fail("CharacteristicRead failed. status: $status", null)
            return
        }
        handleResponse(gatt, value)
    }

}
