package app.background

import app.settings.DbEncryptionChange
import java.util.concurrent.Callable

/**
 * Deletes the database file that a requested encryption change leaves behind: the plain file when
 * the app moves to the encrypted database, the encrypted one when it moves back. With no change
 * requested, nothing is deleted.
 */
class SqliteEncryptionMigrationCallable(private val task: SqliteEncryptionMigrationTask) : Callable<Unit> {
    override fun call() {
        when (task.sqliteEncryptionSettingRepository.changeRequestStatus) {
            DbEncryptionChange.NONE -> Unit
            DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB -> task.context.deleteDatabase("eight_951.db")
            DbEncryptionChange.CHANGE_TO_NORMAL_DB -> task.context.deleteDatabase("eight_951_enc.db")
        }
    }
}
