/*
 * Collects columns 0 and 1 of each cursor row as a pair of longs into the caller's list.
 */
package app.db

import android.database.Cursor

internal class LongPairCollector(private val pairs: ArrayList<Pair<Long, Long>>) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        pairs.add(Pair(cursor.getLong(0), cursor.getLong(1)))
    }
}
