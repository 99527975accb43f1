/*
 * Serves as the deferred body of a Single for two use cases and picks its work by index. Index 0,
 * which HiringReplyTemplateSender passes, records a template kind for a room and yields Unit. Any
 * other index treats owner as PersonalMemoUseCase, payload as the string sent as
 * personal_memo[data] and content as an optional image Uri. That branch yields a form-type
 * MultipartBody. For an image, it reads the orientation, decodes the image scaled to the
 * configured width and rotates it. It then writes the image as WebP to a cache temp file and sends
 * those bytes.
 */
package app.chat.hiring

import android.graphics.Bitmap
import android.net.Uri
import app.chat.models.InterestResponse
import app.memo2.PersonalMemoUseCase
import app.util4.ImageUtils
import java.io.File
import java.util.concurrent.Callable
import net.dorviria.domain.chat.RoomId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import option.NoneOption
import option.Option
import usecase.UseCase

/**
 * Shared callable body selected by [index]: 0 stores the used reply template kind,
 * any other value builds the multipart body of a personal memo with its optional image.
 */
class PersonalMemoTask(
        val owner: UseCase,
        val payload: Any,
        val content: Any,
        val index: Int
) : Callable<Any> {

    /**
     * The casts below throw ClassCastException when owner, payload or content do not fit the
     * chosen branch. Single.fromCallable then delivers that exception as the Single's error.
     */
    override fun call(): Any {
        val payload = this.payload
        val content = this.content
        val owner = this.owner
        when (index) {
            0 -> {
                (owner as HiringReplyTemplateSender).usedTemplateKindRepository
                        .setTemplateKind(payload as RoomId, content as InterestResponse)
                return Unit
            }
            else -> {
                val memoUseCase = owner as PersonalMemoUseCase
                val option = content as Option<*>
                // NoneOption means no image, so the loop below adds only the data part.
                val files: List<File> = if (option is NoneOption) {
                    emptyList()
                } else {
                    val uri = option.getOrThrow() as Uri
                    val context = memoUseCase.context
                    val imageInfo = ImageUtils.readOrientation(context, uri)
                    val maxSize = memoUseCase.countryDependentSettings.width.toFloat()
                    // Decoding is bounded by the configured width before rotateBitmap applies
                    // the orientation.
                    val bitmap = ImageUtils.rotateBitmap(
                            ImageUtils.decodeScaledBitmap(context.contentResolver, uri, maxSize),
                            imageInfo,
                            true
                    )
                    val file = File.createTempFile("temporary_memo_image", "webp", context.cacheDir)
                    ImageUtils.saveBitmap(file, bitmap, Bitmap.CompressFormat.WEBP)
                    // The bitmap is recycled as soon as it is written, so it must not be used
                    // after this line.
                    bitmap.recycle()
                    listOf(file)
                }
                // The form holds one personal_memo[data] part with the payload string, then one
                // image part per file. Since files has at most one entry, that is zero or one
                // image part.
                val multiPartBuilder = MultipartBody.Builder()
                multiPartBuilder.setType(MultipartBody.FORM)
                multiPartBuilder.addFormDataPart("personal_memo[data]", payload as String)
                files.forEach { file ->
                    multiPartBuilder.addFormDataPart(
                            "personal_memo[multipart_images][]",
                            file.name,
                            // Read into memory so the temp file can be deleted before the upload.
                            file.readBytes().also { file.delete() }.toRequestBody("image/webp".toMediaType())
                    )
                }
                // Index 0 returns Unit while this branch returns the MultipartBody, so call is
                // typed Any.
                return multiPartBuilder.build()
            }
        }
    }
}
