/*
 * Runs a maintenance loop every 200 ms while the scope is active. Each round with a session first
 * closes and removes pre-connections that have not been detected within the timeout. If no
 * connector is in progress, it then picks the nearest waiting device, evicting the farthest
 * connected one when the limit is reached, creates an L2capConnector for it and launches
 * startPreConnection. Every round also prunes stale scan results and emits the list. Session lists
 * are read and changed only inside synchronized(s), and the scan list only inside its own lock.
 */
package app.bluetooth.preconnect

import android.os.SystemClock
import app.ble.BleDeviceId
import app.touch.BleErrorLogger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 事前接続の周期更新ジョブ
 *
 * Phase1: タイムアウトした事前接続を切断・削除
 * Phase2: 待機中で最も近いデバイスで[L2capConnector]を作成
 * その後、陳腐化したスキャン結果を削除し、200ms待機する。
 */
class PeriodicUpdateJob(
    private val detector: TouchDetectorImpl
) {

    suspend fun execute(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // The session is read again each round. When it is null both phases are skipped, but
            // stale scan entries are still pruned.
            val s = detector.session
            if (s != null) {

                // Phase1: タイムアウトした事前接続の切断
                run {
                    val now = SystemClock.elapsedRealtimeNanos()
                    val expired = ArrayList<BlePreConnection>()
                    synchronized(s) {
                        for (c in s.preConnections) {
                            // Expiry compares nanosecond timestamps, so timeout is in nanoseconds.
                            // For example, timeout 5_000_000_000 with last detection at 10 s and
                            // now at 15 s gives 15 s ≤ 15 s, so the entry expires. TOUCHED entries
                            // and entries without an advertise id never expire.
                            if (c.status != ConnectionState.TOUCHED
                                && c.lastDetectionTimestamp + s.settings.timeout <= now
                                && c.advertiseDeviceId != null
                            ) {
                                expired += c
                            }
                        }
                    }
                    // Connections are closed outside the session lock, and a failing close is only
                    // logged, so removal still happens.
                    for (c in expired) {
                        val id = c.advertiseDeviceId
                        val addr = if (id == null) "null" else BleDeviceId.describe(id)
                        val last = c.lastDetectionTimestamp
                        val msg =
                            "disconnectFarDevice 事前接続対象から削除 $addr 最後に検出した時刻ms=${last / 1000000L} 現在時刻ms=${now / 1000000L} 差分ms=${(now - last) / 1000000L} タイムアウト設定=${s.settings.timeout}"
                        s.logger.log(msg)
                        try {
                            c.connection?.close()
                        } catch (ex: IOException) {
                            BleErrorLogger.instance.log(ex)
                        }
                    }
                    synchronized(s) {
                        s.preConnections.removeAll(expired.toSet())
                    }
                }

                // Phase2: コネクター選出
                val attempt = s.activeAttempt
                // A new connector is chosen only when there is none, or the current one is
                // connected or finished, so at most one connection attempt is in flight.
                if (attempt == null || attempt.isConnected || attempt.isFinished) {
                    val selected = synchronized(s) {
                        val waiting = ArrayList<BlePreConnection>()
                        for (c in s.preConnections) {
                            if (c.status == ConnectionState.WAITING_FOR_CONNECTION) waiting += c
                        }
                        // The nearest waiting entry is the candidate, and with no waiting entries
                        // this round creates no connector.
                        val pendingItem = waiting.minByOrNull { it.distance }
                        if (pendingItem == null) {
                            return@synchronized null
                        }

                        val connected = ArrayList<BlePreConnection>()
                        for (c in s.preConnections) {
                            if (c.status == ConnectionState.CONNECTED) connected += c
                        }

                        // At the limit, the farthest connected entry is disconnected only if it is
                        // farther than the candidate. For example, with max 3, connected distances
                        // 1, 2 and 5, and a candidate at 3, the entry at 5 is dropped. With a
                        // candidate at 6 instead, nothing connects this round.
                        if (connected.size >= s.settings.maxConnections) {
                            val farthestItem = connected.maxByOrNull { it.distance }
                            if (farthestItem != null) {
                                if (farthestItem.distance > pendingItem.distance) {
                                    val id = farthestItem.advertiseDeviceId
                                    val addr =
                                        "最大接続数に達したため一番遠い事前接続を削除する 切断Device=${if (id == null) "null" else BleDeviceId.describe(id)} 距離=${farthestItem.distance}"
                                    s.logger.log(addr)
                                    s.disconnect(farthestItem)
                                } else {
                                    s.logger.warn("最大接続数に達したため一番遠い事前接続を切断しようとしたが、これから接続しようとしている端末の方が遠いので接続しない")
                                    return@synchronized null
                                }
                            }
                        }
                        pendingItem
                    }

                    if (selected != null) {
                        // The session itself is passed as lock and its preConnections list as
                        // attempts, which GattCallback uses for its duplicate-UUID check.
                        s.activeAttempt = L2capConnector(
                            context = s.context,
                            uuid = s.uuid,
                            preConnection = selected,
                            settings = s.settings,
                            attempts = s.preConnections,
                            lock = s,
                            characteristicUUID = s.characteristicUUID,
                            logger = s.logger
                        )
                        val di = selected.advertiseDeviceId
                        s.logger.log("事前接続開始 Device=${if (di == null) "null" else BleDeviceId.describe(di)}")
                        // The pre-connection runs in the session's scope, so the loop does not
                        // wait for it to finish.
                        s.coroutineScope.launch { s.startPreConnection(selected) }
                    }
                }
            }

            // scannedDevices陳腐化エントリ削除
            synchronized(detector.scannedDevices) {
                detector.scannedDevices.removeIf(StaleDeviceFilter(detector))
                // The same list object is emitted with the non-suspending tryEmit while its lock
                // is still held.
                detector.scanEvents.tryEmit(detector.scannedDevices)
            }
            // The delay is cancellable, so cancelling the scope ends the loop here or at the next
            // isActive check.
            delay(200)
        }
    }
}
