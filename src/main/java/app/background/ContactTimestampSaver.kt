/*
 * Writes the contact exchange start time from an API response onto the stored person and reindexes
 * that person for full-text search, all inside one database transaction.
 */
package app.background

import app.db.FullTextSearch
import app.db.PersonDao
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

      class ContactTimestampSaver(private val owner: PersonCardLoader, private val cardId: Long) : Function<JsonNode, Unit> {
        override fun apply(t: JsonNode) {
          val db = owner.databaseHelper.openWritable()
          try {
            db.beginTransaction()
            val updated = t["contact"]["contact_datetime_from"].asText()
            val mPerson = owner.cardDao.findFirstByPersonId(cardId)
            // When no stored person exists, nothing is written, but the empty transaction is still
            // marked successful.
            if (mPerson != null) {
              PersonDao.insertPerson(db, mPerson, updated)
              FullTextSearch.FtsIndexer.indexCard(db, mPerson, null)
            }
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
        }
      }
