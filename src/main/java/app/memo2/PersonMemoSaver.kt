/*
 * Writes one server memo response into the local database within one transaction. It stores the
 * memo row, refreshes the full-text index for the person's card, and stores the first attached
 * image memo. It runs as the doOnNext step of PersonMemoRepository.
 */
package app.memo2

import app.db.FullTextSearch
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import net.dorviria.domain.person.PersonId

class PersonMemoSaver(private val repository: PersonMemoRepository, private val personId: PersonId) : Consumer<JsonNode> {

    /**
     * A missing personal_memo throws from the !!, and a missing required field throws from its
     * getter; finally then ends the transaction without success, so nothing from this response is
     * kept and the error reaches the stream.
     */
    override fun accept(param: JsonNode) {
        val response = param
        val database = repository.dbHelper.openWritable()
        database.beginTransaction()
        try {
            val personalMemo = response["personal_memo"]!!
            val memoId = getRequiredLong("id", personalMemo)
            val memoText = getRequiredString("data", personalMemo)
            val memoUpdatedAt = getRequiredString("updated_at", personalMemo)
            // The person id saved with the memo comes from the response's object_person_id, not
            // from the constructor's personId.
            val eightPersonId = getRequiredLong("object_person_id", personalMemo)

            repository.memoDao.saveMemo(database, memoId, eightPersonId, memoText, memoUpdatedAt)

            // The card is found by the response's person id, while the memos to index are read by
            // the constructor's personId.
            repository.cardDao.findFirstByPersonId(eightPersonId)?.let { cardRow ->
                val memoRows = repository.memoDao.findMemosByPerson(personId.value)
                FullTextSearch.FtsIndexer.indexCard(database, cardRow, memoRows)
            }

            val imageMemos = personalMemo["image_memos"]
            // Only the first entry of image_memos is stored; an empty array stores no image memo.
            imageMemos.firstOrNull()?.let { imageMemo ->
                val imageMemoId = getRequiredLong("id", imageMemo)
                val thumbnailWidth = getRequiredInt("thumbnail_width", imageMemo)
                val thumbnailHeight = getRequiredInt("thumbnail_height", imageMemo)

                repository.imageMemoDao.insertImageMemo(
                        db = database,
                        imageId = imageMemoId,
                        memoId = memoId,
                        thumbnailWidth = thumbnailWidth,
                        thumbnailHeight = thumbnailHeight
                )
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
