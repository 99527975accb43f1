/*
 * Runs as the completion action of DeleteMemoUseCase: it removes a memo's local rows and rebuilds
 * the person's full-text index within one writable database transaction. It borrows that use
 * case's DAOs and database opener.
 */
package app.memo2

import app.db.FullTextSearch
import app.db.ImageMemoRepository
import app.db.MemoRepository
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId

class MemoDeleteTransaction(private val deleteMemoUseCase: DeleteMemoUseCase,
                            private val memoId: MemoId,
                            private val personId: PersonId) : Action {

    /**
     * Everything commits together: endTransaction in finally rolls back unless
     * setTransactionSuccessful was reached, so an exception in any step keeps every row.
     */
    override fun run() {
        val memoId = memoId
        val personId = personId
        deleteMemoUseCase.apply {
            val database = dbHelper.openWritable()
            database.beginTransaction()
            try {
                // The memo row is deleted and a Deleted change emitted only if findMemo still
                // finds it; a missing memo skips both.
                memoDao.findMemo(memoId.value)?.let { memo ->
                    database.delete("MEMOS", "MEMO_ID=?", arrayOf(memoId.value.toString()))
                    memoDao.memoChanges.accept(MemoRepository.MemoChange.Deleted(memo))
                }

                // Image memo rows are deleted in every case, but listeners are told only when at
                // least one row was removed.
                if (database.delete("IMAGEMEMOS", "MEMO_ID=?", arrayOf(memoId.value.toString())) > 0) {
                    imageMemoDao.changes.accept(ImageMemoRepository.ImageMemoChange.Deleted(memoId.value))
                }

                // Reindexing happens only when the person has a card, and it reads the person's
                // memos after the deletes inside the same transaction.
                cardDao.findFirstByPersonId(personId.value)?.let { cardRow ->
                    val memoRows = memoDao.findMemosByPerson(personId.value)
                    FullTextSearch.FtsIndexer.indexCard(database, cardRow, memoRows)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}
