/*
 * Stores a captured card image when its Single is subscribed. A SINGLE capture always saves a new
 * one-sided record. A DOUBLE capture first looks at the first stored record for the card kind. If
 * that record is double-sided and has no back image, the new path becomes its back image in a
 * database transaction. Otherwise a new double-sided record is saved.
 */
package app.photocapture

import android.content.ContentValues
import android.text.TextUtils
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import java.io.File
import io.reactivex.rxjava3.core.SingleEmitter

class PhotoDataSaveAction(
        private val captureSide: PhotoCaptureRepository.CaptureSide,
        private val repository: PhotoCaptureRepository,
        private val cardKind: Card.CardKind,
        private val path: String,
        private val cardDataSource: ShotMode
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        val dao = repository.photoDataDao
        when (captureSide) {
            PhotoCaptureRepository.CaptureSide.SINGLE -> {
                dao.save(PhotoData(captureSide.isDouble(), cardKind, path, cardDataSource))
            }
            PhotoCaptureRepository.CaptureSide.DOUBLE -> {
                // DOUBLE時のみめくり画像に対応
                val data = cardKind.let { dao.findByCardKind(it).firstOrNull() }
                if (data?.isDoubleSide == true &&
                        TextUtils.isEmpty(data.backPath)) {
                    val cardId = data.photoId
                    val db = dao.dbHelper.openWritable()
                    var currentBackPath: String? = null
                    val updated = try {
                        db.beginTransaction()
                        // The stored back path is read before the update so the file it points to
                        // can be deleted once it is replaced.
                        db.query2("PHOTODATA", arrayOf("BACK_IMAGE_PATH"), "CARD_ID = ?", arrayOf(cardId), null).use {
                            if (it.moveToFirst()) {
                                currentBackPath = it.getString(0)
                            }
                        }
                        val values = ContentValues()
                        values.put("BACK_IMAGE_PATH", path)
                        cardId.let {
                            db.update(
                                    "PHOTODATA",
                                    values,
                                    "CARD_ID = ?",
                                    arrayOf(it))
                        }
                        // Marked successful before the file is deleted. endTransaction in finally
                        // commits only if this line was reached.
                        db.setTransactionSuccessful()
                        if (!TextUtils.isEmpty(currentBackPath)) {
                            val backFile = File(currentBackPath)
                            backFile.delete()
                        }
                        true
                    } catch (e: Exception) {
                        false
                    } finally {
                        db.endTransaction()
                    }
                    // The change is only announced when the update went through
                    if (updated) {
                        dao.post(PhotoDataStore.PhotoDataEvent.CardIdsChanged.CardIdRemoved(cardId))
                    }
                } else {
                    dao.save(PhotoData(captureSide.isDouble(), cardKind,path, cardDataSource))
                }
            }
        }
        // Reached on every path that doesn't throw, including a caught update failure.
        it.onSuccess(Unit)
    }
}
