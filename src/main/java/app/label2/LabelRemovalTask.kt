/*
 * Deletes a label's row from LABELS and then its rows from LABELLING, each in its own transaction,
 * and publishes a change event after each.
 */
package app.label2

import app.db.LabelDao
import app.db.LabellingDao
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.label.Label

internal class LabelRemovalTask(
    val deleter: LabelDeleter,
    val label: Label
) : Action {

    override fun run() {
        val labelDao = deleter.labelRepository.labelDao
        val labelId = label.id
        val db = labelDao.dbHelper.openWritable()
        try {
            db.beginTransaction()
            // For label id 42 the clause is "LABEL_ID=42".
            db.delete("LABELS", "LABEL_ID=" + labelId.value, null)
            db.setTransactionSuccessful()
        } finally {
            // If delete throws before setTransactionSuccessful, ending here rolls it back and the
            // exception skips every step below.
            db.endTransaction()
        }
        // Sent before the LABELLING delete, so if that step throws, the label row is already gone
        // and this event already out.
        labelDao.changes.accept(LabelDao.LabelChangeEvent.Deleted(labelId))

        val labellingDao = deleter.labellingRepository.labellingDao
        val labellingLabelId = label.id
        val labellingDb = labellingDao.dbHelper.openWritable()
        try {
            labellingDb.beginTransaction()
            labellingDb.delete("LABELLING", "LABEL_ID=" + labellingLabelId.value, null)
            labellingDb.setTransactionSuccessful()
        } finally {
            labellingDb.endTransaction()
        }
        labellingDao.changes.accept(LabellingDao.UpdatedEvent)
    }
}
