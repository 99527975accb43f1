package app.db

import android.database.Cursor
import me.h_2
import net.dorviria.domain.person.PersonId

internal suspend fun h_2<PersonId>.emitPersonIds(cursor: Cursor) {
    // An empty cursor emits nothing.
    if (!cursor.moveToFirst()) return

    // do-while, because moveToFirst already sits on the first row.
    do {
        val columnIndex = cursor.getColumnIndex("PERSON_ID")
        val personId = PersonId(cursor.getLong(columnIndex))
        a(personId)
    } while (cursor.moveToNext())
}
