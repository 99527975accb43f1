package app.label2

import android.content.ContentValues
import app.db.LabelDao
import app.db.SQLiteLabel
import app.usecase.event2.RegisterIdPassUseCase
import kotlinx.coroutines.runBlocking
import net.dorviria.domain.card.Card
import net.dorviria.domain.label.Label
import photo.CardPhotoRepository
import usecase.UseCase
import io.reactivex.rxjava3.core.SingleEmitter

// mode 0 stores a renamed label locally; any other mode updates the account
class LabelTask(
    val owner: UseCase,
    val data: Any,
    val mode: Int
) : mc.a_2, jc.t_2<Unit> {
    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0 needs owner to be a LabelSyncUseCase and data a Label, or the casts throw
                // ClassCastException.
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
                    // The id is written back with its own value, so only the name changes. An id
                    // with no matching row updates nothing.
                    db.update("LABELS", values, "LABEL_ID = ?", arrayOf(labelId.toString()))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Listeners are told only if the update did not throw.
                labelDao.changes.accept(LabelDao.LabelChangeEvent.Modified(labelDao.toUserDefined(sqLiteLabel)))
            }
            else -> {
                val useCase = owner as RegisterIdPassUseCase
                useCase.accountManager.updateAccount(data as String)
                val preferences = useCase.preferences
                // The flag is read and then cleared before sending, so a failed send does not
                // leave it set.
                val hasPendingNotice = preferences.hasPendingNotice
                preferences.hasPendingNotice = false
                val premium = useCase.subscriptionStatus.value.isPremium
                if (hasPendingNotice && !premium) {
                    // runBlocking blocks the calling thread until the send finishes.
                    runBlocking { useCase.sendPendingNotice() }
                }
            }
        }
    }

    /**
     * Saves the card kind, then passes Unit to the emitter. A failing save throws before anything
     * is emitted.
     */
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val repo = owner as CardPhotoRepository
        repo.photoDataDao.save(data as Card.CardKind)
        emitter.onSuccess(Unit)
    }
}
