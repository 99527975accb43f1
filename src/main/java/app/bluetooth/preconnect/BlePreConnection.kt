/*
 * Holds the mutable state of one Bluetooth LE pre-connection: status, distance, last detection
 * time, the link, two device ids, role and negotiator.
 */
package app.bluetooth.preconnect

import android.bluetooth.BluetoothDevice
import app.ble.BleDeviceId
import app.bluetooth.link.BleConnection
import java.util.UUID

data class BlePreConnection(
    var status: ConnectionState,
    val device: BluetoothDevice,
    var distance: Float,
    var lastDetectionTimestamp: Long,
    var uuid: UUID? = null,
    var isConnected: Boolean = false,
    var connection: BleConnection? = null,
    var advertiseDeviceId: BleDeviceId? = null,
    var l2capDeviceId: BleDeviceId? = null,
    var connectionRole: ConnectionRole = ConnectionRole.UNDEFINED,
    var negotiator: Negotiator? = null,
) {

    /**
     * Prints every constructor field in declaration order; each device id is shown through its own
     * toString, or as the text null when unset.
     */
    override fun toString(): String{
        val adId = advertiseDeviceId?.toString() ?: "null"
        val l2Id = l2capDeviceId?.toString() ?: "null"
        return "BlePreConnection(status=$status, device=$device, distance=$distance, lastDetectionTimestamp=$lastDetectionTimestamp, uuid=$uuid, " +
                "isConnected=$isConnected, connection=$connection, advertiseDeviceId=$adId, l2capDeviceId=$l2Id, connectionRole=$connectionRole, negotiator=$negotiator)"
    }
}
