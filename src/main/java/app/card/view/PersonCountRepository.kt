/*
 * Supplies a count of PERSONS rows with PERSON_KIND 1 and caches it in memory. The cache is
 * dropped whenever cardDao emits and whenever a card sync calls execute. The next read of value
 * then queries again and refills it.
 */
package app.card.view

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import app.db.CardDao
import app.db.PersonRepository
import app.person2.IntegerSource
import cardsync.CardSyncAction
import io.reactivex.rxjava3.core.Observable

@StabilityInferred(parameters = 0)
class PersonCountRepository(
  private val cardDao: CardDao,
  private val personDao: PersonRepository,
) : IntegerSource, CardSyncAction {

  // Cleared whenever the cards change or a sync runs.
  private var cachedCount: Int? = null
  override val value: Int get() = cachedCount ?: fetchCountFromDb()
  override fun observe(): Observable<Int> {
    // Clearing before map makes each emission re-query, so subscribers get a fresh count for every
    // card change.
    return cardDao.asObservable().doOnNext({ cachedCount = null }).map { value }
  }

  override fun execute() {
    cachedCount = null
  }

  private fun fetchCountFromDb(): Int {
    var cursor: Cursor? = null
    val db = personDao.dbHelper.openReadable()
    val count = try {
      db.beginTransaction()
      // COUNT skips NULLs, and a false comparison OR NULL is NULL, so only rows with PERSON_KIND =
      // 1 are counted; an empty table gives 0.
      cursor = db.rawQuery2("select COUNT(PERSON_KIND = 1 OR NULL) from PERSONS;", null)
      cursor.moveToFirst()
      db.setTransactionSuccessful()
      cursor.getInt(0)
    } finally {
      // cursor is declared outside try so it can be closed here; it is still null if the query
      // threw.
      cursor?.close()
      db.endTransaction()
    }
    cachedCount = count
    return count
  }
}
