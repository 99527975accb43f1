package net.dorviria.common.domain.usecase

import android.content.Context
import android.content.IntentFilter
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.component.worker.AllSyncWorker
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * 全同期処理のユースケース
 */
class AllSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val context: Context,
) : SingleUseCase<Unit> {

    /** 同期の終了を待つ */
    override val single: Single<Unit> get() {
        // Starts the full sync (AllSyncWorker; one already pending is kept) and waits for the next
        // finish, failure or maintenance broadcast.
        return Single.create { emitter ->
            val filter = IntentFilter().apply {
                addAction("net.dorviria.ALL_SYNC_FINISH")
                addAction("net.dorviria.ALL_SYNC_FAILED")
                addAction("net.dorviria.SERVER_MAINTENANCE")
            }
            // The receiver unregisters itself after one result, so each subscription registers a
            // fresh one.
            context.registerReceiver(SyncResultReceiver(emitter), filter)
            AllSyncWorker.enqueue(context, false)
        }
    }

    /** 同期の失敗 */
    class Failed : Exception()

    /** サーバメンテナンス中 */
    class ServerMaintenance : Exception()
}
