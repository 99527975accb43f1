/*
 * Turns a database commit callback into an UPDATED recent-access event. onCommit queues a retry
 * task on the shared executor. That task keeps requeueing itself while the database is still
 * inside a transaction, and then it emits the event once.
 */
package app.db

import app.database.CommitListener
import app.db.RecentAccessStore as DatabaseEvents
import app.database.SqlDatabase

class CommitNotifier(private val database: SqlDatabase) : CommitListener {
    override fun onCommit() {
        DatabaseEvents.executor.execute(CommitRetryTask(database))
    }

    class CommitRetryTask(private val database: SqlDatabase) : Runnable {
        override fun run() {
            // Re-queue until the transaction has finished, then publish the update
            if (database.inTransaction()) {
                DatabaseEvents.executor.execute(this)
            } else {
                DatabaseEvents.eventRelay.accept(DatabaseEvents.RecentAccessEvent.UPDATED)
            }
        }
    }
}
