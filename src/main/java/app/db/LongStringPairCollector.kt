/*
 * Collects column 0 as a long and column 1 as a string from each cursor row into the caller's
 * list.
 */
package app.db

import android.database.Cursor

internal class LongStringPairCollector(private val pairs: ArrayList<Pair<Long, String>>) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        pairs.add(Pair(cursor.getLong(0), cursor.getString(1)))
    }
}
