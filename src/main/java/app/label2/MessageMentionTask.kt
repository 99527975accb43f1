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
        val dao = repository.dao
        val db = dao.database.getWritableDatabase()
        try {
            db.beginTransaction()
            LabellingDao.insertLabellings(db, labelId, personIds)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Sent only after endTransaction. If insertLabellings throws, the transaction rolls back
        // and no Updated event is emitted.
        dao.changes.accept(LabellingDao.Event.Updated)
    }
}
