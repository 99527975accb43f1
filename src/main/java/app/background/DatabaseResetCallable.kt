package app.background

import java.util.concurrent.Callable

/**
 * Migrates the local SQLite database: opening it for writing runs the open helper's onCreate or
 * onUpgrade, which brings the schema to the current version.
 */
class DatabaseResetCallable(private val task: DatabaseResetTask) : Callable<Unit> {
    override fun call() {
        task.databaseHelper.openWritable()
    }
}
