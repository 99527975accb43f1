/*
 * Runs, as an Rx Action, the local side of a label rename: it rewrites the matching LABELS row
 * inside a transaction, then tells LabelDao observers about the change.
 */
package app.label2

import android.content.ContentValues
import app.db.LabelDao
import app.db.SQLiteLabel
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.label.Label
import usecase.UseCase

// mode 0 stores a renamed label locally
class LabelTask(
    val owner: UseCase,
    val data: Any,
    val mode: Int
) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0 needs owner to be a LabelSyncUseCase and data a Label, or these casts
                // throw; other modes do nothing.
                val repo = owner as LabelSyncUseCase
                val label = data as Label
                val sqLiteLabel = SQLiteLabel.fromLabel(label)
                val labelDao = repo.repository.labelDao
                val values = ContentValues()
                val labelId = sqLiteLabel.labelIdValue
                values.put("LABEL_ID", labelId)
                values.put("LABEL_NAME", sqLiteLabel.labelName)
                val db = labelDao.dbHelper.openWritable()
                try {
                    db.beginTransaction()
                    // The id is both the WHERE argument and a written value, so the row keeps its
                    // id and only LABEL_NAME changes; no row is inserted when none matches.
                    db.update("LABELS", values, "LABEL_ID = ?", arrayOf(labelId.toString()))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                labelDao.changes.accept(LabelDao.LabelChangeEvent.Modified(labelDao.toUserDefined(sqLiteLabel)))
            }
        }
    }

}
