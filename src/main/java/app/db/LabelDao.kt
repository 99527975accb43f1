/*
 * Reads labels and their per-person assignments from the LABELS and LABELLING tables and writes
 * labels back, each database call wrapped in its own transaction. Reads return plain row objects.
 * insertLabel also turns the stored row into a Label.UserDefined and publishes it as an event on
 * the changes relay. Observers receive these events through observeChanges.
 */
package app.db

import android.content.ContentValues
import app.database.DatabaseOpener
import app.util.relay.BaseRelay
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class LabelDao(
    internal val dbHelper: DatabaseOpener,
) {
    /**
     * The left outer join keeps labels that no person has, and count(PERSON_ID) skips the NULL
     * person the join supplies, so such a label reports 0 while a label with two LABELLING rows
     * reports 2. Rows come back sorted by name.
     */
    fun getAllLabels(): java.util.ArrayList<SQLiteLabelSummary> {
        val summary = mutableListOf<SQLiteLabelSummary>()
        dbHelper.openReadable().let { db ->
            db.beginTransaction()
            try {
                db.rawQuery2(
                    """
                select LABELS.LABEL_ID,LABELS.LABEL_NAME,count(LABELLING.PERSON_ID)
                from LABELS LEFT OUTER JOIN LABELLING ON LABELS.LABEL_ID = LABELLING.LABEL_ID
                GROUP BY LABELS.LABEL_ID ORDER BY LABELS.LABEL_NAME;
                """,
                    null,
                ).use {
                    while (it.moveToNext()) {
                        // The query selects id, name, count, but the constructor takes id, count,
                        // name, hence column indexes 0, 2, 1.
                        summary.add(
                            SQLiteLabelSummary(
                                it.getLong(0),
                                it.getInt(2),
                                it.getString(1),
                            ),
                        )
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // The collected rows are copied into a new java.util.ArrayList to match the declared
        // return type.
        return java.util.ArrayList<SQLiteLabelSummary>(summary)
    }

    /**
     * The inner join returns only labels attached to this person, sorted by name, and an empty
     * list when there are none. The id is bound as a string argument.
     */
    fun getLabelsForPerson(personId: PersonId): List<SQLiteLabel> {
        // The list is always assigned before the return is reached, because any exception from the
        // query propagates past that line.
        lateinit var list: List<SQLiteLabel>
        dbHelper.openReadable().apply {
            beginTransaction()
            try {
                rawQuery2(
                    """
            SELECT LABELS.LABEL_ID, LABELS.LABEL_NAME
            FROM LABELS JOIN LABELLING ON LABELS.LABEL_ID = LABELLING.LABEL_ID
            WHERE LABELLING.PERSON_ID = ?
            ORDER BY LABELS.LABEL_NAME;
            """,
                    arrayOf(personId.value.toString()),
                ).use { cursor ->
                    // Rows are read lazily and collected while the cursor is still open.
                    list =
                        sequence {
                            while (cursor.moveToNext()) {
                                yield(
                                    SQLiteLabel(
                                        cursor.getLong(0),
                                        cursor.getString(1),
                                    ),
                                )
                            }
                        }.toList()
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
        return list
    }

    /**
     * The label row is stored first. The Added event is built and sent only after the transaction
     * has ended.
     */
    fun insertLabel(label: SQLiteLabel) {
        val values =
            ContentValues().apply {
                put("LABEL_ID", label.labelIdValue)
                put("LABEL_NAME", label.labelName)
            }
        dbHelper.openWritable().let {
            it.beginTransaction()
            try {
                it.insertOrReplaceLabel(values)
                it.setTransactionSuccessful()
            } finally {
                it.endTransaction()
            }
        }
        changes.accept(LabelChangeEvent.Added(toUserDefined(label)))
    }

    /**
     * Rejects any label whose id reports valid == false by throwing IllegalArgumentException.
     * Otherwise it copies the id and name unchanged.
     */
    internal fun toUserDefined(sourceLabel: SQLiteLabel): Label.UserDefined =
        sourceLabel.labelId.let {
            if (!it.valid) {
                throw IllegalArgumentException("A label must be the user defined label.")
            }
            Label.UserDefined(id = it, name = sourceLabel.labelName)
        }

    /**
     * Of these cases, only Added is sent by the code in this class.
     */
    sealed class LabelChangeEvent {
        data class Added(val label: Label.UserDefined) : LabelChangeEvent()

        data class Modified(val label: Label.UserDefined) : LabelChangeEvent()

        data class Deleted(val id: LabelId) : LabelChangeEvent()

        object Cleared : LabelChangeEvent()
    }

    internal val changes = BaseRelay.create<LabelChangeEvent>()

    /**
     * Callers receive changes.hide() rather than the relay itself, so they cannot push events into
     * it.
     */
    fun observeChanges() = changes.hide()
}
