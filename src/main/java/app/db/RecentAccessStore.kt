/*
 * Keeps process-wide state for recent-access records: a relay of UPDATED and DELETED events and a
 * two-thread executor. Deleting a person's rows runs in a transaction whose commit listener queues
 * the DELETED notice on that executor.
 */
package app.db

import app.database.DatabaseOpener
import app.database.SqlDatabase
import net.dorviria.domain.person.PersonId
import relay.BaseRelay
import relay.Relay
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RecentAccessStore(@JvmField val dbHelper: DatabaseOpener) {
    object RecentAccessDeleter {
        @JvmStatic
        fun deleteByPerson(writableDatabase: SqlDatabase, personId: PersonId) {
            // On commit, the listener queues NotifyDeletedRunnable, which re-queues itself while a
            // transaction is open and then publishes DELETED.
            writableDatabase.beginTransactionWithListener(DeleteOnCommit(writableDatabase))
            try {
                val whereClause = "PERSON_ID=?"
                val whereArgs = arrayOf<String?>(personId.value.toString())
                writableDatabase.delete("RECENTACCESS", whereClause, whereArgs)
                writableDatabase.setTransactionSuccessful()
            } finally {
                // Runs even if the delete throws, so the transaction is always ended.
                writableDatabase.endTransaction()
            }
        }
    }

    companion object {
        @JvmField
        val eventRelay: Relay<RecentAccessEvent> = BaseRelay.create<RecentAccessEvent>().toSerialized()

        /**
         * The unbounded queue means the pool never grows past two threads, and extra tasks wait in
         * line.
         */
        @JvmField
        val executor = ThreadPoolExecutor(2, 2,
                1, TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>())
    }

    enum class RecentAccessEvent {
        UPDATED, DELETED
    }
}
