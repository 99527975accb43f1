package app.label2

import app.db.LabellingDao
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

internal class MessageMentionTask(
    val deleter: LabelPersonsAssigner,
    val labelId: LabelId,
    val ids: List<PersonId>
) : Action {

    override fun run() {
        val repository = deleter.repository
        val personIds = ids
        val dao = repository.labellingDao
        val db = dao.dbHelper.openWritable()
        try {
            db.beginTransaction()
            dao.insertLabelling(db, labelId, personIds.toMutableList())
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Sent only after endTransaction. If insertLabelling throws, the transaction rolls back
        // and no Updated event is emitted.
        dao.changes.accept(LabellingDao.UpdatedEvent)
    }
}
