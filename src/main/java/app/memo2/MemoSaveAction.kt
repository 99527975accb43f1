/*
 * Runs after the server accepts a memo update and mirrors the change locally. It writes the new
 * text and a fresh timestamp to the MEMOS row, then publishes an Updated change carrying the
 * memo's own timestamp. Finally, it reindexes full-text search for the person's first card using
 * all of that person's memos.
 */
package app.memo2

import android.content.ContentValues
import app.db.FullTextSearch.FtsIndexer
import app.db.MemoRepository
import app.db.SQLiteMemo
import app.util4.FeatureFlags
import io.reactivex.rxjava3.functions.Action
import memo.Memo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class MemoSaveAction(val useCase: MemoUpdateUseCase, val memo: Memo) : Action {
    override fun run() {
        // This handle is used only for the full-text reindex at the end; the row update goes
        // through the memo DAO's own handle below.
        val db = useCase.dbHelper.openWritable()
        // The published memo carries memo.updatedAt, formatted with offset pattern Z (for example
        // +0900) or X (for example +09) depending on the feature flag.
        val newSqMemo =
                SQLiteMemo(
                        id = memo.memoId.value,
                        personId = memo.personId.value,
                        text = memo.text,
                        date =
                        SimpleDateFormat(
                                if (FeatureFlags.isEnabled()) "yyyy-MM-dd'T'HH:mm:ssZ" else "yyyy-MM-dd'T'HH:mm:ssX",
                                Locale.JAPAN
                        )
                                .format(memo.updatedAt)
                )
        val memoDb = useCase.memoDao.dbHelper.openWritable()
        try {
            // The transaction makes the row update all-or-nothing; endTransaction in finally rolls
            // it back if the update throws.
            memoDb.beginTransaction()
            val values = ContentValues()
            // UPDATED_AT gets the moment of saving rather than memo.updatedAt, and always uses the
            // Z offset pattern.
            val updateDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            values.put("MEMO_TEXT", memo.text)
            values.put("UPDATED_AT", updateDate)
            // Rows are matched by MEMO_ID; if no row matches, nothing is written and no error is
            // raised.
            memoDb.update("MEMOS", values, "MEMO_ID=?", arrayOf(memo.memoId.value.toString()))
            memoDb.setTransactionSuccessful()
        } finally {
            memoDb.endTransaction()
        }

        // Reached only if the update did not throw, so listeners hear of the change after the row
        // is written.
        useCase.memoDao.memoChanges.accept(MemoRepository.MemoChange.Updated(newSqMemo))

        val card = useCase.cardDao.findFirstByPersonId(cardOwnerId = memo.personId.value)
        // A person without a card skips reindexing.
        if (card != null) {
            FtsIndexer.indexCard(
                    db,
                    card,
                    useCase.memoDao.findMemosByPerson(personId = memo.personId.value)
            )
        }
    }
}
