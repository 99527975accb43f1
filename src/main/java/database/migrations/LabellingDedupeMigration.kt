/*
 * Adds a SHOULD_INVITE column to PHOTODATA, then rebuilds LABELLING so each PERSON_ID and LABEL_ID
 * pair appears once. Every row is read into memory, the table is emptied, and each pair is
 * reinserted only when an identical pair is not already present, all inside one transaction.
 */
package database.migrations

import app.database.SqlDatabase
import app.database.DatabaseStatement
import app.db.LabellingRow

object LabellingDedupeMigration : Migration {
    override fun apply(db: SqlDatabase) {
        // Runs before the transaction begins, so a failure in the rebuild below does not undo this
        // column.
        val addColumnQuery = """ALTER TABLE PHOTODATA ADD COLUMN SHOULD_INVITE INTEGER;""".trimIndent()
        db.execSQL(addColumnQuery)

        // LABELLING の重複レコード（PERSON_ID と LABEL_ID の組が同じもの）を取り除いて作り直す
        val selectQuery = "SELECT * FROM LABELLING"
        val labellingRowList = mutableListOf<LabellingRow>()
        db.beginTransaction()
        try {
            db.rawQuery2(selectQuery, null).use { cursor ->
                while (cursor.moveToNext()) {
                    val row = LabellingRow(
                        cursor.getLong(cursor.getColumnIndex("LABEL_ID")),
                        cursor.getLong(cursor.getColumnIndex("PERSON_ID"))
                    )
                    labellingRowList.add(row)
                }
            }
            // An empty table skips the rebuild, but the transaction still commits.
            if (labellingRowList.isNotEmpty()) {
                // laberingテーブルを全件削除
                db.delete("LABELLING", null, null)
                // Only the two id columns are written back, so any other LABELLING columns take
                // their defaults after the rebuild.
                val insertIfNotExistsQuery =
                    """insert into LABELLING(PERSON_ID,LABEL_ID) select ?,? where not exists (select 1 from LABELLING where PERSON_ID = ? and LABEL_ID = ?);"""
                // Compiled once and rebound for every row. Binding the pair twice lets NOT EXISTS
                // see rows inserted earlier in this loop, so a pair such as person 5 with label 7
                // that was read twice is written once.
                val statement: DatabaseStatement = db.compileStatement(insertIfNotExistsQuery)
                labellingRowList.forEach {
                    statement.bindLong(1, it.personId.value)
                    statement.bindLong(2, it.labelId.value)
                    statement.bindLong(3, it.personId.value)
                    statement.bindLong(4, it.labelId.value)
                    statement.execute()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
