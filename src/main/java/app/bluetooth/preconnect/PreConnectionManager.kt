/*
 * Tracks BLE pre-connections in a copy-on-write list and turns each handler's connect result into
 * a connected, waiting, merged or dropped entry. After a successful connect, the entry gets a
 * BleConnection and the listener receives a fresh list of CONNECTED entries. runNegotiation then
 * runs a Negotiator over that connection and, depending on the returned detection mode, reports a
 * passive touch, keeps the link or disconnects. The shared state is the preConnections list plus
 * activeAttempt, which connectPreConnection clears once it has handled a result.
 */
package app.bluetooth.preconnect

import android.content.Context
import app.ble.BleDeviceId
import app.ble.addressOf
import app.ble.ProximityFilter
import app.ble.logging.BleErrorLogger
import app.ble.settings.BleSettings
import app.bluetooth.callback.ConnectionCallback
import app.bluetooth.link.BleConnection
import app.bluetooth.logging.Logger2
import app.bluetooth.l2cap.L2capConnectorFactory
import app.bluetooth.preconnect.callbacks.PreConnectionChangedCallback
import app.bluetooth.preconnect.callbacks.TouchCallback
import app.bluetooth.preconnect.negotiation.NegotiatorFactory
import app.injection2.SystemClock2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class PreConnectionManager(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val uuid: UUID,
    val settings: BleSettings,
    val negotiationStatus: DetectorState,
    val preConnectionDetector: ProximityFilter,
    val characteristicUUID: UUID,
    val l2capConnectorFactory: L2capConnectorFactory,
    val onPreConnectionChanged: PreConnectionChangedCallback,
    val logger: Logger2,
    val touchCallback: TouchCallback
) {
    val systemClock = SystemClock2()
    val negotiatorFactory = NegotiatorFactory()
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Copy-on-write lets getConnectedPreConnections iterate a snapshot while other coroutines
     * remove entries, without a ConcurrentModificationException.
     */
    val preConnections = CopyOnWriteArrayList<BlePreConnection>()
    /**
     * Reset to null at the end of connectPreConnection for every returned result; if connect()
     * throws, the value is left as it was.
     */
    var activeAttempt: PreConnectionHandler? = null

    suspend fun connectPreConnection(connectHandler: PreConnectionHandler, preConnection: BlePreConnection) {
        when (val result = connectHandler.connect()) {
            is ConnectResult.Success -> {
                Logger2.log("事前接続完了 Device=${preConnection.advertiseDeviceId?.let { BleDeviceId.describe(it) }}")
                preConnection.connection = BleConnection(
                    result.socket,
                    ConnectionCallback(1, this@PreConnectionManager, preConnection),
                )
                // These flags are set before the listener call below, so the snapshot it receives
                // already includes this entry as CONNECTED.
                preConnection.isConnected = true
                preConnection.setStatus(ConnectionState.CONNECTED)
                // Records the address the socket reached, kept apart from advertiseDeviceId, which
                // the merge branches below overwrite.
                preConnection.l2capDeviceId = result.socket.remoteDevice.addressOf()
                onPreConnectionChanged.invoke(getConnectedPreConnections())
            }
            is ConnectResult.Pending.Child -> {
                logger.debug("子なので接続しない")
                preConnection.setStatus(ConnectionState.WAITING)
                // 同じUUIDを持つ別の事前接続があれば、そちらにアドバタイズ用IDを引き継いでこの事前接続を削除する
                synchronized(this@PreConnectionManager) {
                    // Lookup, handoff and removal share one lock, so if entries A and B with the
                    // same uuid both report Child, A removes itself first and B then finds no
                    // partner and stays.
                    val parentUnit = preConnections.firstOrNull { it.uuid == preConnection.uuid && it != preConnection }
                    // With no other entry for this uuid, this entry stays in the list with status
                    // WAITING.
                    if (parentUnit != null) {
                        logger.debug("すでに接続済みの親が存在するので、アドバタイズ用のMACアドレスを更新し、事前接続は削除する")
                        parentUnit.advertiseDeviceId = preConnection.advertiseDeviceId
                        preConnections.remove(preConnection)
                    }
                }
            }
            is ConnectResult.Pending.Idle -> {
                logger.debug("既に接続済みの端末が同一のUUIDを保持していたので接続をキャンセル")
                // Same handoff as the Child branch, but the status is left unchanged when no
                // partner exists.
                synchronized(this@PreConnectionManager) {
                    val parentUnit = preConnections.firstOrNull { it.uuid == preConnection.uuid && it != preConnection }
                    if (parentUnit != null) {
                        parentUnit.advertiseDeviceId = preConnection.advertiseDeviceId
                        preConnections.remove(preConnection)
                    }
                }
            }
            is ConnectResult.Failure -> {
                val id = preConnection.advertiseDeviceId?.let { BleDeviceId.describe(it) } ?: "null"
                Logger2.log("事前接続失敗 Device=$id message=${result.message} exception=${result.exception}")
                // Only the list entry is dropped; the listener is not called, so it learns of the
                // loss only on a later change.
                preConnections.remove(preConnection)
            }
        }
        activeAttempt = null
    }

    suspend fun runNegotiation(preConnection: BlePreConnection) {
        // Negotiation needs both a uuid and an open connection; without either, it silently does
        // nothing.
        val targetUuid = preConnection.uuid ?: return
        val conn = preConnection.connection ?: return

        val currentNegotiator = Negotiator(
            context = ioDispatcher,
            targetUUID = targetUuid,
            connection = conn,
            state = negotiationStatus,
            preConnection = preConnection,
        )

        // Stored on the entry before negotiating, so it remains reachable from the entry while
        // negotiate() runs.
        preConnection.negotiator = currentNegotiator
        try {
            // coroutineScope waits for any children negotiate() launches and rethrows their
            // failures here, where IOException leads to disconnect.
            val detectionMode = coroutineScope { currentNegotiator.negotiate() }
            when (detectionMode) {
                is DetectionMode.Passive -> {
                    Logger2.log("相手(DeviceID=${preConnection.advertiseDeviceId?.let { BleDeviceId.describe(it) }} UUID=${preConnection.uuid})からのタッチ検出メッセージを受理")
                    touchCallback.owner.onPassiveDetected(preConnection)
                }
                // Hybrid keeps the connection open and the entry listed.
                DetectionMode.Hybrid -> {
                }
                DetectionMode.Active -> {
                    logger.debug("事前接続の切断")
                    disconnect(preConnection)
                }
            }
        } catch (e: IOException) {
            logger.error("相手からのENQ待ち受けで例外発生 ", e)
            disconnect(preConnection)
        }
    }

    /**
     * A close failure is only logged, and the entry is removed either way; the change listener is
     * not invoked.
     */
    fun disconnect(preConnection: BlePreConnection) {
        try {
            preConnection.connection?.close()
        } catch (e: IOException) {
            BleErrorLogger.log(e)
        }
        preConnections.remove(preConnection)
    }

    /**
     * Returns a new list on each call, so callers may keep or modify it without touching
     * preConnections.
     */
    fun getConnectedPreConnections(): ArrayList<BlePreConnection> {
        val connected = ArrayList<BlePreConnection>()
        for (p in preConnections) {
            if (p.status == ConnectionState.CONNECTED) {
                connected.add(p)
            }
        }
        return connected
    }
}
