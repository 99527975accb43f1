/*
 * Serves two unrelated Rx roles, and what the three constructor values mean depends on the role.
 * As a SingleOnSubscribe, source is a file path and options are decoding options; the decoded
 * bitmap is emitted, rotated when a CardRotationConfig is given and the bitmap is portrait. As a
 * Function over errors, a 404 ApiError removes a skill tag and maps to Unit, while any other error
 * is rethrown.
 */
package app.cardimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.api.ApiError
import app.util4.ImageUtils
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.ui.editCard.ScaleImageActivity
import app.personDetail.cards.SkillTagRemover
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function

class ImageFileLoader(private val source: Any?, private val options: Any?, private val extra: Any?) : SingleOnSubscribe<Bitmap>, Function<Any?, Any?> {
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val bitmap = BitmapFactory.decodeFile(source as String, options as BitmapFactory.Options)
        if (bitmap != null) {
            val rot = extra as CardRotationConfig?
            if (rot != null && ScaleImageActivity.isPortrait(bitmap)) {
                emitter.onSuccess(ImageUtils.rotateBitmap(bitmap, rot.rotation, true))
            } else {
                emitter.onSuccess(bitmap)
            }
        } else {
            // decodeFile gives null when the file cannot be decoded, which becomes an error
            // instead of a success.
            emitter.onError(IllegalStateException("bitmap is null"))
        }
    }

    override fun apply(value: Any?): Any? {
        val error = value as Throwable
        return if (error is ApiError && error.hasStatus(404)) {
            (source as SkillTagRemover).skillTaggingsRepository.remove(options as PersonId, extra as SkillTagID)
            Unit
        } else {
            throw error
        }
    }
}
