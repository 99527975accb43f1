/*
 * Turns sync broadcasts into the outcome of a Single: the finish action succeeds with Unit, while
 * the failure and maintenance actions end it with the matching AllSyncUseCase exception. In each
 * case the receiver unregisters itself right after emitting.
 */
package net.dorviria.common.domain.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * 同期の結果を Single に変換する
 *
 * 同期の通知を拾う [BroadcastReceiver]
 */
class SyncResultReceiver(
    private val emitter: SingleEmitter<Unit>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than these three throws IllegalStateException.
        when (intent.action) {
            "net.dorviria.ALL_SYNC_FINISH" -> {
                emitter.onSuccess(Unit)
                context.unregisterReceiver(this)
            }
            "net.dorviria.ALL_SYNC_FAILED" -> {
                emitter.onError(AllSyncUseCase.Failed())
                context.unregisterReceiver(this)
            }
            "net.dorviria.SERVER_MAINTENANCE" -> {
                emitter.onError(AllSyncUseCase.ServerMaintenance())
                context.unregisterReceiver(this)
            }
            else -> throw IllegalStateException()
        }
    }
}
