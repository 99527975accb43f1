/*
 * Deletes one person–label row from the local LABELLING table inside a transaction. It then sends
 * an update event on the DAO's changes relay.
 */
package app.label

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import app.db.LabellingDao
import io.reactivex.rxjava3.functions.Action

class RemovePersonLabelRunnable(
    private val useCase: RemovePersonLabelUseCase,
    private val labelId: LabelId,
    private val personId: PersonId
) : Action {
    override fun run() {
        val store = useCase.repository.labellingDao
        val db = store.dbHelper.openWritable()
        try {
            db.beginTransaction()
            db.delete(
                "LABELLING",
                "PERSON_ID=? AND LABEL_ID=?",
                arrayOf(personId.value.toString(), labelId.value.toString())
            )
            db.setTransactionSuccessful()
        } finally {
            // Calling endTransaction in finally rolls back the delete unless
            // setTransactionSuccessful was reached.
            db.endTransaction()
        }
        // The event is sent only after the transaction ends, so an exception thrown by delete
        // skips it.
        store.changes.accept(LabellingDao.UpdatedEvent)
    }
}
