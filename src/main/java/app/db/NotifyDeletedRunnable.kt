package app.db

import app.database.SqlDatabase

internal class NotifyDeletedRunnable(private val database: SqlDatabase) : Runnable {

    override fun run() {
        // Re-queue until the transaction has ended, then publish the deletion.
        if (database.inTransaction()) {
            // The retry goes to the back of the queue, so other queued tasks run between checks.
            RecentAccessStore.executor.execute(this)
        } else {
            RecentAccessStore.eventRelay.accept(RecentAccessStore.RecentAccessEvent.DELETED)
        }
    }
}
