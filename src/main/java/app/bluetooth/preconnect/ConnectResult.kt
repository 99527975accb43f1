/*
 * Outcome of a Bluetooth socket connection attempt: a socket on success, a message with an
 * optional exception on failure, or a pending state.
 */
package app.bluetooth.preconnect

import android.bluetooth.BluetoothSocket
import java.util.UUID

sealed class ConnectResult {
    data class Success(val socket: BluetoothSocket) : ConnectResult()
    data class Failure(
        val message: String,
        val exception: Exception?
    ) : ConnectResult()

    sealed class Pending : ConnectResult() {
        data class Child (
            val uuid: UUID) : Pending()

        object Idle : Pending()
    }
}
