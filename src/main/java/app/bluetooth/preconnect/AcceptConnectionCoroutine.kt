/*
 * Reads a peer's 16-byte UUID from an accepted Bluetooth socket within 10 seconds. It then reuses
 * or creates the pre-connection record for that UUID, attaches a BleConnection wrapping the
 * socket, reports the updated connected list and launches negotiator setup. A watchdog coroutine
 * closes the socket if the blocking read stalls. On a timeout or I/O failure the socket is closed
 * and no record is touched. RemoveConnectionAction is passed to BleConnection and carries the
 * removal-and-report step for that record.
 */
package app.bluetooth.preconnect

import android.bluetooth.BluetoothSocket
import app.ble.addressOf
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class AcceptConnectionCoroutine(
    private val socket: BluetoothSocket,
    private val manager: ProximityConnectionHandler
) {
    class NotifyConnectedCoroutine(
        private val manager: ProximityConnectionHandler,
        private val connection: BlePreConnection
    ) {
        /**
         * Runs on the I/O dispatcher because run launches it there after the connection is
         * registered.
         */
        suspend fun run() {
            ProximityConnectionHandler.setupNegotiator(manager, connection)
        }
    }

    class RemoveConnectionAction(
        private val manager: ProximityConnectionHandler,
        private val connection: BlePreConnection
    ) : () -> Unit {
        /**
         * The record is removed before the connected list is recomputed, so the reported list no
         * longer includes this connection.
         */
        override fun invoke() {
            manager.preConnections.remove(connection)
            val preConnections = manager.getConnectedPreConnections()
            manager.onPreConnectionChanged(preConnections)
        }
    }

    suspend fun run(scope: CoroutineScope) {
        val uuid: UUID
        // A blocking read cannot be cancelled, so the socket is closed once the wait runs out.
        val watchdog = scope.launch {
            // Closing the socket makes a stuck read fail, which ends the wait through one of the
            // catch branches.
            delay(10.seconds)
            socket.close()
        }
        try {
            manager.logger.log("UUIDの受信開始")
            uuid = withTimeout(10.seconds) {
                withContext(manager.ioDispatcher) {
                    // 16 bytes in little-endian order: the low half of the UUID comes first
                    val bytes = ByteArray(16)
                    for (i in 0 until 16) {
                        // Bytes are read one at a time, and -1 signals end of stream, so a peer
                        // that sends fewer than 16 bytes ends in the IOException path.
                        val value = socket.inputStream.read()
                        if (value < 0) throw IOException("stream ended before UUID was received")
                        bytes[i] = value.toByte()
                    }
                    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                    // The first eight bytes form the low half; for example, bytes 01 followed by
                    // seven 00 give leastSignificantBits = 1.
                    val leastSignificantBits = buffer.long
                    val mostSignificantBits = buffer.long
                    val receivedUuid = UUID(mostSignificantBits, leastSignificantBits)
                    manager.logger.log("UUIDの受信完了 UUID=$receivedUuid")
                    receivedUuid
                }
            }
        } catch (e: TimeoutCancellationException) {
            manager.logger.log("事前接続相手からのUUIDの受信にタイムアウト")
            BleErrorLogger.log(e)
            socket.close()
            return
        } catch (e: IOException) {
            BleErrorLogger.log(e)
            socket.close()
            return
        } finally {
            // This runs on every path, success included, so a finished read is never followed by a
            // late socket close.
            watchdog.cancel()
        }
        // A record that already has this UUID is reused; otherwise a new CONNECTED record is
        // added, with its role resolved from the manager's own UUID and the peer's.
        val preConnection = manager.preConnections.find({ it.uuid == uuid }) ?: BlePreConnection(
            ConnectionState.CONNECTED,
            socket.remoteDevice,
            0f,
            SystemClock.elapsedRealtimeNanos(),
            uuid,
            null,
            socket.remoteDevice.addressOf(),
            ConnectionRole.resolve(manager.uuid, uuid)
        ).also {
            manager.logger.log("相手からのL2CAPの接続を受信 <<< 事前接続に追加 >>> UUID=${it.uuid}")
            manager.preConnections.add(it)
        }
        val removeConnectionAction = RemoveConnectionAction(manager, preConnection)
        val connectedAction = BleConnection(socket, removeConnectionAction)
        // The state, flag and connection are set under the manager's lock, so code that locks the
        // manager sees all three change together.
        synchronized(manager) {
            preConnection.setStatus(ConnectionState.CONNECTED)
            preConnection.connected = true
            preConnection.connection = connectedAction
        }
        //以降は、事前接続確定・通知の処理
        manager.onPreConnectionChanged(manager.getConnectedPreConnections())
        // This is launched rather than awaited, so run returns without waiting for negotiation to
        // finish.
        scope.launch(manager.ioDispatcher) {
            NotifyConnectedCoroutine(manager, preConnection).run()
        }
    }
}
