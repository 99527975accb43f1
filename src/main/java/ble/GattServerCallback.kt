/*
 * Answers GATT characteristic read requests with a 19-byte little-endian payload that tells a
 * client how to reach this peripheral: the server socket's PSM, the service UUID and a transmit
 * power for the device model. The response goes out through the PeripheralExecutor's GATT server.
 * Reads get no response while the executor has no server socket, and a failed send is reported to
 * BleErrorLogger.
 */
package ble

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServerCallback
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import bledata.TxPowerInfo
import bledata.UuidCodec
import blecore.BleErrorLogger
import java.nio.ByteBuffer
import java.nio.ByteOrder

// 定义 GATT 事件回调类（处理客户端请求）
class GattServerCallback(val peripheral: PeripheralExecutor) :
    BluetoothGattServerCallback() {

    /**
     * BluetoothServerSocket.getPsm, read below, requires API level 29.
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCharacteristicReadRequest(
        device: BluetoothDevice?,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        // With no server socket there is nothing to advertise, so no response is sent at all.
        peripheral.serverSocket?.let {

            // 准备响应数据（PSM + 服务 UUID + 发射功率）
            val psm = it.psm
            // The result is null when the executor has no GATT server. The request offset is
            // echoed back, but the full payload is sent whatever the offset is.
            val result = peripheral.gattServer?.sendResponse(
                device,
                requestId,
                GATT_SUCCESS,
                offset,
                ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN).apply {
                    // The PSM is cut to 16 bits and written low byte first.
                    putShort(psm.toShort())
                    put(
                        UuidCodec.toBytes(
                            peripheral.uuid
                        )
                    )
                    // The power comes from the table keyed by Build.MODEL, or -50 when the model
                    // is not listed, and is stored as one signed byte.
                    put(
                        TxPowerInfo.byModel.getOrDefault(
                            Build.MODEL,
                            -50
                        ).toByte()
                    )
                }.array()
            )

            // Covers both a missing GATT server (null) and a send the stack refused (false).
            if (result == null || !result) {
                BleErrorLogger.instance.log(
                    IllegalStateException("cannot send characteristic read response")
                )
            }
        }
    }


}
