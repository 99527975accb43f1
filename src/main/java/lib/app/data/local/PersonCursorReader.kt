package lib.app.data.local

import android.database.Cursor
import app.db.PersonRepository
import net.dorviria.domain.card.Card

/** A person row read with its card (the row's CARDS columns). */
class PersonRecord(val card: Card)

/** Reads PERSONS rows joined with CARDS through PersonRepository's mapper. */
object PersonCursorReader {
    class ColumnIndex(cursor: Cursor) {
        internal val indices = PersonRepository.ColumnIndices(cursor)
    }

    fun readPerson(cursor: Cursor, columnIndex: ColumnIndex): PersonRecord =
        PersonRecord(PersonRepository.mapPerson(cursor, columnIndex.indices).firstCard)
}
