/*
 * Runs member injection on each worker before its work: doWork casts the application context to
 * HasProviderInjector, injects this instance, then returns whatever the subclass's performWork
 * returns.
 */
package net.dorviria.base.di

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.injection4.HasProviderInjector

/**
 * 依存を注入してから [performWork] を実行する Worker
 */
abstract class DaggerWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    final override fun doWork(): Result {
        (applicationContext as HasProviderInjector)
            .providerInjector()
            .inject(this)

        return performWork()
    }

    abstract fun performWork(): Result
}
