/*
 * Runs SyncComponent.sync once after DaggerWorker injects it, and reports success whenever sync
 * returns; an exception from sync reaches WorkManager.
 */
package net.dorviria.common.component.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.cleanup.SyncComponent
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker

class BackgroundSyncWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    internal lateinit var backgroundSync: SyncComponent

    override fun performWork(): Result {
        backgroundSync.sync()
        return Result.success()
    }
}
