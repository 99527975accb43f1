/*
 * Writes and reads IMAGEMEMOS rows that tie images to memos, and announces additions through the
 * changes relay. The two writers take a database from the caller and open no transaction of their
 * own. getImageMemos opens the readable database itself and reads inside a transaction. Each
 * writer emits Added only after its statement has run and been closed, so a throwing statement
 * emits nothing. No method in this class emits Deleted.
 */
package app.db

import app.database.DatabaseOpener
import app.database.SqlDatabase
import relay.BaseRelay
import relay.Relay
import json.getRequiredInt
import json.getRequiredLong
import com.fasterxml.jackson.databind.JsonNode

class ImageMemoRepository(private val helper: DatabaseOpener) {

    sealed class ImageMemoChange {
        /**
         * Added holds memo ids, one per memo written, not image ids.
         */
        data class Added(val imageMemos: List<Long>) : ImageMemoChange()
        data class Deleted(val memoId: Long) : ImageMemoChange()
    }

    val changes: Relay<ImageMemoChange> = BaseRelay.create<ImageMemoChange>().toSerialized()

    fun insertImageMemo(db: SqlDatabase, imageId: Long, memoId: Long, thumbnailWidth: Int, thumbnailHeight: Int) {
        // "replace into" removes a row that clashes on a unique key and inserts the new one
        // instead of failing.
        val statement = db.compileStatement("""
            replace into IMAGEMEMOS(IMAGE_ID, MEMO_ID, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT) values(?,?,?,?);
        """)
        try {
            statement.bindLong(1, imageId)
            statement.bindLong(2, memoId)
            statement.bindLong(3, thumbnailWidth.toLong())
            statement.bindLong(4, thumbnailHeight.toLong())
            statement.execute()
        } finally {
            statement.close()
        }
        changes.accept(ImageMemoChange.Added(listOf(memoId)))
    }

    /**
     * Returns a new list, empty when the memo has no image rows, sorted by ascending image id.
     */
    fun getImageMemos(memoId: Long): ArrayList<SQLiteImageMemo> {
        val imageMemos = ArrayList<SQLiteImageMemo>()
        val db = helper.openReadable()
        try {
            db.beginTransaction()
            db.rawQuery(
                """
                select * from IMAGEMEMOS where MEMO_ID=?
                ORDER BY IMAGE_ID ASC;
            """,
                arrayOf(memoId.toString())
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val imageId = cursor.getLong(cursor.getColumnIndex("IMAGE_ID"))
                    val thumbnailWidth = cursor.getInt(cursor.getColumnIndex("THUMBNAIL_WIDTH"))
                    val thumbnailHeight = cursor.getInt(cursor.getColumnIndex("THUMBNAIL_HEIGHT"))
                    // The memo id comes from the argument, not from the cursor.
                    imageMemos.add(SQLiteImageMemo(imageId, memoId, thumbnailWidth, thumbnailHeight))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return imageMemos
    }

    /**
     * Each element is read as an object holding "personal_memo". A memo with an "image_memos"
     * field has all its stored rows replaced by the listed images; one without it is left as
     * stored.
     */
    fun insertPersonalMemos(db: SqlDatabase, personalMemosNode: JsonNode) {
        val memoIds = ArrayList<Long>()
        // A single compiled statement is reused for every image by rebinding all four parameters.
        val stmt = db.compileStatement("replace into IMAGEMEMOS(IMAGE_ID,MEMO_ID,THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT) values(?,?,?,?);")
        try {
            for (personalMemo in personalMemosNode) {
                val memo = personalMemo["personal_memo"]
                val imageMemos = memo["image_memos"]
                if (imageMemos != null) {
                    // Deleting first means images missing from the new list do not survive; the
                    // memo id is written into the where text.
                    db.delete("IMAGEMEMOS", "MEMO_ID=${getRequiredLong("id", memo)}", null)
                    imageMemos.forEach {
                        val imageId = getRequiredLong("id", it)
                        val memoId = getRequiredLong("id", memo)
                        val thumbnailWidth = getRequiredInt("thumbnail_width", it)
                        val thumbnailHeight = getRequiredInt("thumbnail_height", it)
                        stmt.bindLong(1, imageId)
                        stmt.bindLong(2, memoId)
                        stmt.bindLong(3, thumbnailWidth.toLong())
                        stmt.bindLong(4, thumbnailHeight.toLong())
                        stmt.execute()
                    }
                }
                // The id is recorded even when the memo had no image_memos field. For example,
                // three memos with images on only one still produce an Added event listing all
                // three ids.
                memoIds.add(getRequiredLong("id", memo))
            }
        } finally {
            stmt.close()
        }
        // An empty node still emits Added with an empty list.
        changes.accept(ImageMemoChange.Added(memoIds.toList()))
    }
}
