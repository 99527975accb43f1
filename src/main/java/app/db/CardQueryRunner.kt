/*
 * Builds one SELECT over PERSONS inner-joined with a filtered CARDS subquery and passes every
 * result row, in order, to the caller's callback. The sort order picks both the selected columns
 * and the ORDER BY clause, and the label's id picks the WHERE filter inside the subquery. Only the
 * branch that matches a given company name binds a query argument. The query runs in a transaction
 * on the readable database, and the cursor is closed before that transaction ends.
 */
package app.db

import android.database.Cursor
import android.text.TextUtils
import app.database.DatabaseOpener
import net.dorviria.domain.label.LabelId

/**
 * Runs the card list query for a label and sort order, passing each row to a callback.
 */
class CardQueryRunner(private val dbHelper: DatabaseOpener) {

    fun queryCards(
        sortOrder: PersonRepository.SortOrder,
        label: SQLiteLabel,
        callback: (Cursor) -> Unit
    ) {
        // The callback must read columns in the order listed here; CREATED_AT and LAST_DISPLAY
        // select "*", so every column of both joined tables comes back.
        val columns = when (sortOrder) {
            PersonRepository.SortOrder.NAME -> "PERSONS.PERSON_ID,CARDS.NAME_FILTER_INDEX"
            PersonRepository.SortOrder.COMPANY -> "CARDS.FRONT_COMPANY_NAME,CARDS.COMPANY_FILTER_INDEX"
            PersonRepository.SortOrder.CREATED_AT, PersonRepository.SortOrder.LAST_DISPLAY -> "*"
            PersonRepository.SortOrder.EXCHANGE -> "PERSONS.PERSON_ID,PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP"
        }
        val selectionArgs = ArrayList<String>()
        val whereQuery = buildString {
            when (label.labelId) {
                LabelId.RESERVED_ID_NEG8 -> {
                    append("CARD_KIND != 0").append(" AND ")
                    val labelName = label.labelName
                    // TextUtils.isEmpty is true for both null and "", so either case matches cards
                    // whose company name is an empty string or NULL, and nothing is bound.
                    if (TextUtils.isEmpty(labelName)) {
                        append(" ( ")
                            .append("FRONT_COMPANY_NAME").append(" = \"\"")
                            .append(" OR ")
                            .append("FRONT_COMPANY_NAME").append(" is NULL")
                            .append(" ) ")
                    } else {
                        append("FRONT_COMPANY_NAME")
                            .append(" = ?")
                        // This is the only place that fills selectionArgs, so the query has at
                        // most one "?" argument.
                        selectionArgs.add(labelName.toString())
                    }
                }
                LabelId.RESERVED_ID_NEG2 -> append("CARD_KIND != 0")
                LabelId.RESERVED_ID_NEG3 -> append("CARD_KIND != 0").append(" AND ").append("ENTRY_STATUS != 40")
                // Only persons among the 20 rows of RECENTACCESS with the latest
                // LAST_DISPLAY_DATETIME pass.
                LabelId.RECENTLY -> append("CARD_KIND != 0").append(" AND ").append("PERSON_ID").append(" IN ( SELECT PERSON_ID FROM RECENTACCESS ORDER BY LAST_DISPLAY_DATETIME DESC LIMIT 20)")
                LabelId.RESERVED_ID_NEG6 -> append("CARD_KIND != 0").append(" AND ").append("PERSON_ID").append(" NOT IN ( SELECT PERSON_ID FROM LABELLING)")
                // This is the only branch that needs CARD_KIND to be exactly 1 instead of just
                // nonzero.
                LabelId.EIGHT -> append("CARD_KIND").append(" = 1 ")
                else -> if (label.labelId.valid) {
                    // The label id's value is written into the SQL text rather than bound as an
                    // argument.
                    append("CARD_KIND != 0")
                        .append(" AND ")
                        .append("PERSON_ID").append(" IN ( SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = ")
                        .append(label.labelId.value)
                        .append(")")
                }
            }
        }
        val sortQuery = when (sortOrder) {
            PersonRepository.SortOrder.NAME -> " ORDER BY CARDS.NAME_FILTER_NUMERICAL_INDEX , CARDS.NAME_SORT_TEXT ;"
            // COMPANY and EXCHANGE share this order, newest PERSONS.EXCHANGE_TIMESTAMP first.
            PersonRepository.SortOrder.COMPANY, PersonRepository.SortOrder.EXCHANGE -> " ORDER BY PERSONS.EXCHANGE_TIMESTAMP DESC;"
            PersonRepository.SortOrder.CREATED_AT -> " ORDER BY CARDS.CREATED_AT DESC;"
            PersonRepository.SortOrder.LAST_DISPLAY -> " ORDER BY PERSONS.LAST_DISPLAY_DATETIME DESC;"
        }
        // Example: label EIGHT with NAME gives "select * from CARDS where CARD_KIND = 1  AND
        // DISPLAY_ORDER = 1", joined on PERSON_ID and ordered by the name filter index, then the
        // name sort text.
        val sqlCommand = """
                SELECT $columns FROM PERSONS
                INNER JOIN ( select * from CARDS where $whereQuery AND DISPLAY_ORDER = 1 ) AS CARDS
                ON PERSONS.PERSON_ID = CARDS.PERSON_ID $sortQuery
            """.trimIndent()

        val db = dbHelper.openReadable()
        try {
            db.beginTransaction()
            // Null is passed when there are no arguments; use closes the cursor even if the
            // callback throws.
            db.rawQuery(sqlCommand, if (selectionArgs.isEmpty()) null else selectionArgs.toTypedArray()).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        callback(cursor)
                    } while (cursor.moveToNext())
                }
            }
            // If the callback throws, this is skipped, and endTransaction in the finally block
            // still runs.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
