/*
 * Commit listener that hands the deletion notice to the shared executor, so it runs off the
 * committing thread.
 */
package app.db

import app.database.CommitListener
import app.database.SqlDatabase

internal class DeleteOnCommit constructor(private val database: SqlDatabase) : CommitListener {

    override fun onCommit() {
        RecentAccessStore.executor.execute(NotifyDeletedRunnable(database))
    }
}
