/*
 * Lazily yields one PersonId for each cursor row's PERSON_ID value inside a sequence builder. An
 * empty cursor yields nothing.
 */
package app.db

import android.database.Cursor
import kotlin.sequences.SequenceScope
import net.dorviria.domain.person.PersonId

internal suspend fun SequenceScope<PersonId>.emitPersonIds(cursor: Cursor) {
    if (!cursor.moveToFirst()) return

    do {
        val columnIndex = cursor.getColumnIndex("PERSON_ID")
        val personId = PersonId(cursor.getLong(columnIndex))
        yield(personId)
    } while (cursor.moveToNext())
}
