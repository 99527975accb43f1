/*
 * Turns search words into a cursor over the full-text query, sorted by the exchange order and
 * paired with the words that produced it. Empty words give a null cursor without opening the
 * database.
 */
package app.search2

import android.database.Cursor

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

import app.db.FullTextSearch
import app.db.PersonRepository

class SearchResultMapper(private val store: PersonStore) : Function<String, Pair<String, Cursor?>> {
    override fun apply(words: String): Pair<String, Cursor?> {
        if (words.isEmpty()) return words to null

        val fts = store.personFTS
        val sortOrder = PersonRepository.SortOrder.EXCHANGE
        val query = FullTextSearch.FtsIndexer.buildSearchSql(
            FullTextSearch.buildMatchExpression(words),
            sortOrder
        )
        val db = fts.dbHelper.openReadable()
        // The query runs inside a transaction that finally always ends, even when rawQuery throws.
        return try {
            db.beginTransaction()
            words to db.rawQuery(query, null)
        } finally {
            db.endTransaction()
        }
    }
}
