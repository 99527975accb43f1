package app.chat.wiring

import app.db.CommitNotifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import net.dorviria.domain.person.PersonId

/**
 * Kind 0 records now as the last time the person's detail was shown (RECENTACCESS); the recent
 * access update event goes out once the write has committed.
 */
class ExchangeDateSaveCallable(
    private val owner: PersonDetailLoader,
    private val personId: PersonId,
    private val kind: Int,
) : Callable<Unit> {
    override fun call() {
        val db = owner.personDetailRepository.personDao.dbHelper.openWritable()
        db.beginTransactionWithListener(CommitNotifier(db))
        try {
            val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            db.upsertRecentAccess(arrayOf(personId.value, now))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
