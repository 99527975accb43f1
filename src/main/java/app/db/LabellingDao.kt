/*
 * Maintains the LABELLING table that links labels to persons. The three helpers take an already
 * open SqlDatabase and start no transaction themselves. setLabelsForPerson and setPersonsForLabel
 * each open a writable database and delete the existing links inside one transaction, then
 * re-insert the new ones. Once the transaction ends, they send the data-free UpdatedEvent on
 * changes.
 */
package app.db

import app.database.DatabaseOpener
import app.database.SqlDatabase
import app.util.relay.BaseRelay
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class LabellingDao(
    internal val dbHelper: DatabaseOpener,
) {
    data object UpdatedEvent

    // Adds each (label, person) pair only if it is not already present.
    fun insertLabelling(
        db: SqlDatabase,
        labelId: LabelId,
        personIds: MutableList<PersonId>,
    ) {
        // The ids are written directly into the SQL text as numbers. NOT EXISTS skips a pair that
        // is already stored, so with labelId 3 and persons [5, 5] only one row (3, 5) is added.
        for (personId in personIds) {
            val rawLabelId = labelId.value
            val rawPersonId = personId.value
            db.execSQL(
                "INSERT INTO LABELLING (LABEL_ID, PERSON_ID) SELECT $rawLabelId, $rawPersonId" +
                    " WHERE NOT EXISTS (" +
                    "SELECT 1 FROM LABELLING" +
                    " WHERE LABEL_ID = $rawLabelId AND PERSON_ID = $rawPersonId" +
                    ");",
            )
        }
    }

    /**
     * The statement is compiled once and rebound for each label. Parameters 1 and 3 take the
     * person id and 2 and 4 the label id, so the NOT EXISTS check tests the same pair being
     * inserted.
     */
    fun insertPersonLabels(
        db: SqlDatabase,
        personId: PersonId,
        labelIds: MutableCollection<LabelId>,
    ) {
        val rawPersonId = personId.value
        db
            .compileStatement(
                "insert into LABELLING(PERSON_ID,LABEL_ID)" +
                    " select ?,? where not exists (select 1 from LABELLING where PERSON_ID = ? and LABEL_ID = ?);",
            ).use { statement ->
                labelIds.forEach { labelId ->
                    statement.bindLong(1, rawPersonId)
                    statement.bindLong(2, labelId.value)
                    statement.bindLong(3, rawPersonId)
                    statement.bindLong(4, labelId.value)
                    statement.execute()
                }
            }
    }

    fun replaceLabelsForPerson(
        db: SqlDatabase,
        personId: PersonId,
        labelIds: MutableList<LabelId>,
    ) {
        // After all of this person's rows are removed, NOT EXISTS only collapses repeats in
        // labelIds, so [2, 2, 4] yields rows (p, 2) and (p, 4).
        db.delete("LABELLING", "PERSON_ID = ?", arrayOf(personId.value.toString()))
        val statement =
            db.compileStatement(
                "insert into LABELLING(PERSON_ID,LABEL_ID)" +
                    " select ?,? where not exists (select 1 from LABELLING where PERSON_ID = ? and LABEL_ID = ?);",
            )
        statement.use { labelIds.forEach { labelId ->
            val rawLabelId = labelId.value
            val rawPersonId = personId.value
            statement.bindLong(1, rawPersonId)
            statement.bindLong(2, rawLabelId)
            statement.bindLong(3, rawPersonId)
            statement.bindLong(4, rawLabelId)
            statement.execute()
        } }
    }

    /**
     * The arguments come in the order labelIds, then personId, which is the reverse of
     * replaceLabelsForPerson. The delete and the inserts commit together or not at all.
     */
    fun setLabelsForPerson(
        labelIds: MutableList<LabelId>,
        personId: PersonId,
    ) {
        dbHelper.openWritable().let {
            it.beginTransaction()
            try {
                replaceLabelsForPerson(it, personId, labelIds)
                it.setTransactionSuccessful()
            } finally {
                it.endTransaction()
            }
        }
        changes.accept(UpdatedEvent)
    }

    fun setPersonsForLabel(
        labelId: LabelId,
        personIds: java.util.ArrayList<PersonId>,
    ) {
        dbHelper.openWritable().let {
            it.beginTransaction()
            try {
                // An empty personIds list leaves the label with no persons after this delete.
                it.delete("LABELLING", "LABEL_ID=" + labelId.value, null)
                insertLabelling(it, labelId, personIds)
                it.setTransactionSuccessful()
            } finally {
                it.endTransaction()
            }
        }
        changes.accept(UpdatedEvent)
    }

    /**
     * The relay is internal, so only code in the same module can subscribe to or emit
     * UpdatedEvent.
     */
    internal val changes = BaseRelay.create<UpdatedEvent>()
}
