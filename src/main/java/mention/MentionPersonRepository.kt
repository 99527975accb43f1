/*
 * Looks up people for mention suggestions in the SQLite store. One path loads a single person by
 * id and wraps it for display. The other path prefix-matches a typed name against each card's name
 * and reading, then turns each match into a mention candidate.
 */
package mention

import android.content.Context
import android.database.Cursor
import app.card.view.CardSummary
import app.person2.PersonDisplayInfo
import app.mention.suggest.toMention
import app.mention.suggest.PersonFinder
import app.mention.suggest.PersonStorage
import app.util4.toHiragana
import app.util4.toKatakana
import net.dorviria.domain.card.Card
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.domain.person.PersonId
import app.db.SQLitePerson
import app.db.PersonRepository
import app.database.DatabaseOpener

class MentionPersonRepository(
    val context: Context,
    val databaseHelper: DatabaseOpener
) : PersonFinder,
    PersonStorage {

    /**
     * Creates a new PersonRepository on every call, and returns null when no person is stored
     * under the id.
     */
    override fun find(personId: PersonId): PersonDisplayInfo? {
        val personRepository = PersonRepository(
            context,
            databaseHelper
        )

        val person: SQLitePerson? =
            personRepository.loadPerson(personId.value, false)

        return person?.let { CardSummary(it) }
    }

    override fun findCandidates(fullName: String): List<MentionCandidate> {
        // An empty query returns no candidates and never opens the database.
        if (fullName.isEmpty()) return listOf()

        //ふりがな用に、ひらがなとカタカナを生成
        val fullNameInKatakana = fullName.toKatakana()
        val fullNameInHiragana = fullName.toHiragana()

        // Only cards of the Eight kind are searched.
        val cardKind = Card.CardKind.Eight.value

        // single quotes are doubled so the names stay inside the SQL string literals
        val escapedFullName = fullName.replace("'", "''")
        val escapedKatakana = fullNameInKatakana.replace("'", "''")
        val escapedHiragana = fullNameInHiragana.replace("'", "''")

        // Each LIKE uses a trailing % only, so it is a prefix match. For example, "Ta" matches
        // "Tanaka". The reading column is tried with the input as typed, in katakana and in
        // hiragana. Only a person's card with DISPLAY_ORDER 1 and a non-empty name is joined back
        // to PERSONS.
        val sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where (FRONT_FULL_NAME like '" +
            escapedFullName + "%' OR FRONT_FULL_NAME_READING like '" +
            escapedFullName + "%' OR FRONT_FULL_NAME_READING like '" +
            escapedKatakana + "%' OR FRONT_FULL_NAME_READING like '" +
            escapedHiragana + "%') AND CARD_KIND = " +
            cardKind +
            " AND DISPLAY_ORDER = 1 AND FRONT_FULL_NAME != '' ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID; "

        val database = databaseHelper.openReadable()
        val persons = ArrayList<SQLitePerson>()
        var cursor: Cursor? = null
        // The query and the cursor reads run inside a transaction on the readable database.
        try {
            database.beginTransaction()
            cursor = database.rawQuery(sql, null)
            val columnIndex = PersonRepository.ColumnIndices(cursor)
            while (cursor.moveToNext()) {
                persons.add(PersonRepository.mapPerson(cursor, columnIndex))
            }
            database.setTransactionSuccessful()
        } finally {
            cursor?.close()
            database.endTransaction()
        }

        // Results keep the cursor's row order, and each row is wrapped as CardSummary and then
        // converted to a mention.
        return persons
            .map { CardSummary(it) } // as PersonDisplayInfo
            .map { PersonDisplayInfo ->
                PersonDisplayInfo.toMention()
            }
    }
}
