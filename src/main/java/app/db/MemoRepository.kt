/*
 * Stores per-person memos in the MEMOS table and announces writes through memoChanges. saveMemo
 * and replaceMemos write through a database handle the caller passes in, then emit a
 * MemoChange.Added event. findMemo and findMemosByPerson open their own readable database and read
 * inside a transaction. Events are published only after the write statement has executed and been
 * closed, so a write that throws emits nothing.
 */
package app.db

import app.database.DatabaseOpener
import app.database.SqlDatabase
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay

class MemoRepository(internal val dbHelper: DatabaseOpener) {
    /**
     * Serializing the PublishRelay lets accept be called from several threads without overlapping
     * deliveries; subscribers get only events emitted after they subscribe.
     */
    val memoChanges: Relay<MemoChange> = PublishRelay.create<MemoChange>().toSerialized()

    /**
     * REPLACE inserts the row, or replaces an existing row that conflicts on a unique key, so one
     * call serves both create and edit; the event is Added in both cases.
     */
    fun saveMemo(db: SqlDatabase, memoId: Long, personId: Long, memoText: String, memoDate: String) {
        val memoStatement = db.compileStatement(
            """
            replace into MEMOS(MEMO_ID,PERSON_ID,MEMO_TEXT,UPDATED_AT) values(?,?,?,?);
            """
        )
        try {
            memoStatement.bindLong(1, memoId)
            memoStatement.bindLong(2, personId)
            memoStatement.bindString(3, memoText)
            memoStatement.bindString(4, memoDate)

            memoStatement.execute()
        } finally {
            memoStatement.close()
        }

        // The memo sent is rebuilt from the arguments, not read back from the table.
        memoChanges.accept(
            MemoChange.Added(
                listOf(
                    SQLiteMemo(
                        id = memoId,
                        personId = personId,
                        text = memoText,
                        date = memoDate
                    )
                )
            )
        )
    }

    /**
     * Replaces all memos of one person with the items of personalMemosNode, then reports the new
     * set as one event.
     */
    fun replaceMemos(db: SqlDatabase, personalMemosNode: JsonNode, personId: Long) {
        val memoStatement =
            db.compileStatement("replace into MEMOS(PERSON_ID,MEMO_ID,MEMO_TEXT,UPDATED_AT) values(?,?,?,?);")

        val replacedMemoList = ArrayList<SQLiteMemo>()
        // Deleting first removes memos that are absent from the new data; the loop then inserts
        // every item that is present.
        try {
            // 全件削除して挿入.
            db.delete("MEMOS", "PERSON_ID=?", arrayOf(personId.toString()))

            // 挿入
            for (item in personalMemosNode) {
                // Each item must hold a personal_memo object with data, updated_at and id, since
                // JsonNode.get returns null for a missing key and the next call then throws.
                val personalMemoNode = item.get("personal_memo")
                val memoText = personalMemoNode.get("data").asText()
                val updatedAt = personalMemoNode.get("updated_at").asText()
                val memoId = personalMemoNode.get("id").asLong()
                memoStatement.bindLong(1, personId)
                memoStatement.bindLong(2, memoId)
                memoStatement.bindString(3, memoText)
                memoStatement.bindString(4, updatedAt)
                memoStatement.execute()
                replacedMemoList.add(
                    SQLiteMemo(
                        id = memoId,
                        personId = personId,
                        text = memoText,
                        date = updatedAt
                    )
                )
            }
        } finally {
            memoStatement.close()
        }

        // One Added event carries the full new list, and it is sent even when the list is empty.
        memoChanges.accept(MemoChange.Added(replacedMemoList.toList()))
    }

    /**
     * Returns the memo with the given id, or null when no row matches; only the first row is read.
     */
    fun findMemo(memoId: Long): SQLiteMemo? {
        val db = dbHelper.openReadable()
        return try {
            db.beginTransaction()
            db.query2(
                "MEMOS", null,
                "MEMO_ID=?", arrayOf(memoId.toString()), null
            ).use {
                if (it.moveToFirst()) {
                    SQLiteMemo(
                        id = it.getLong(it.getColumnIndex("MEMO_ID")),
                        personId = it.getLong(it.getColumnIndex("PERSON_ID")),
                        text = it.getString(it.getColumnIndex("MEMO_TEXT")),
                        date = it.getString(it.getColumnIndex("UPDATED_AT"))
                    )
                } else {
                    null
                }
            }.also {
                // Reached only when the cursor was read without throwing, so a failed read still
                // ends the transaction unmarked.
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Memos come back newest first by UPDATED_AT; a person with no memos yields an empty list.
     */
    fun findMemosByPerson(personId: Long): ArrayList<SQLiteMemo> {
        val result = ArrayList<SQLiteMemo>()

        val db = dbHelper.openReadable()
        try {
            db.beginTransaction()
            db.rawQuery2(
                """
                select * from MEMOS where PERSON_ID=?
                ORDER BY UPDATED_AT DESC;
                """,
                arrayOf(personId.toString())
            ).use {
                while (it.moveToNext()) {
                    // A null MEMO_TEXT becomes an empty string, and personId comes from the
                    // argument rather than from the row.
                    result.add(
                        SQLiteMemo(
                            id = it.getLong(it.getColumnIndex("MEMO_ID")),
                            personId = personId,
                            text = it.getString(it.getColumnIndex("MEMO_TEXT")) ?: "",
                            date = it.getString(it.getColumnIndex("UPDATED_AT"))
                        )
                    )
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return result
    }

    /**
     * Change notices sent on memoChanges; the methods shown here emit only Added.
     */
    sealed class MemoChange {
        object Cleared : MemoChange()
        data class Added(val memos: List<SQLiteMemo>) : MemoChange()
        data class Updated(val memo: SQLiteMemo) : MemoChange()
        data class Deleted(val memo: SQLiteMemo) : MemoChange()
    }
}
