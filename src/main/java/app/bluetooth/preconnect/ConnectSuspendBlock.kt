/*
 * Suspends the caller until connect completes. The continuation is parked in
 * connector.connectContinuation before GATT starts, so callbacks elsewhere can resume it later
 * with the outcome.
 */
package app.bluetooth.preconnect

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [L2capConnector.connect]の接続待ち処理。
 *
 * 既に待機中の場合は失敗として再開し、そうでなければGATT接続を開始して結果を待つ。
 */
class ConnectSuspendBlock(
    private val connector: L2capConnector
) {

    suspend fun produces(): ConnectResult =
        suspendCancellableCoroutine {
            // A continuation that is still stored means a connect is already waiting, so this call
            // resumes at once with IllegalStateException and starts no GATT connection.
            if (connector.connectContinuation != null) {
                val message =
                    "connect method has already been called. It should not be called more than once."
                it.resumeWith(Result.failure(IllegalStateException(message)))
            } else {
                connector.connectContinuation = it
                L2capConnector.connectGatt(connector)
            }
        }
}
