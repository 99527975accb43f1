/*
 * Builds the multipart form body for creating a post when subscribed, adding only the parts whose
 * inputs are present, then emits that one body and completes. An attached image is scaled, rotated
 * and written as a JPEG cache file that is sent from disk.
 */
package app.onair.eventshare

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import app.companytag.CompanyTagCandidate
import app.util4.ImageUtils
import java.io.File
import java.io.IOException
import net.dorviria.domain.mention.Mention
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Create post request.
 */

class PostRequestSource(
    private val repository: PostSubmitRepository,
    private val message: String?,
    private val imageUri: Uri?,
    private val url: String?,
    private val originalUpdateId: String?,
    private val companyTags: Set<CompanyTagCandidate>?,
    private val hiring: Boolean,
    private val mentions: List<Mention>,
    private val sharedByEventOwner: Boolean?,
) : ObservableOnSubscribe<MultipartBody> {

    /**
     * Anything thrown here, such as an IOException from creating the temp file, reaches the
     * emitter as an error through Observable.create instead of escaping to the caller.
     */
    @Throws(IOException::class)
    override fun subscribe(subscriber: ObservableEmitter<MultipartBody>) {
        val context = repository.context
        // Multipart form body of the post
        val builder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
        }
        // isGraphic drops a message that is empty or only whitespace, so such a post has no
        // message part.
        message?.takeIf(TextUtils::isGraphic)?.let { nonEmptyMessage ->
            builder.addFormDataPart("message", nonEmptyMessage)
        }

        imageUri?.let { imageUri ->
            val width =
                repository.countryDependentSettings.width
            val contentResolver = context.contentResolver
            val orientation = ImageUtils.readOrientation(context, imageUri)
            val outputImage = ImageUtils.rotateBitmap(
                ImageUtils.decodeScaledBitmap(
                    contentResolver,
                    imageUri,
                    width.toFloat(),
                ),
                orientation,
                true,
            )

            // The temporary_image prefix is what the repository's cleanup matches; the bitmap is
            // recycled after saving because only the file is sent.
            val tempFile =
                File.createTempFile("temporary_image", "jpeg", context.cacheDir)
                    .also { tempFile ->
                        ImageUtils.saveBitmap(tempFile, outputImage, Bitmap.CompressFormat.JPEG)
                    }
            outputImage.recycle()

            builder.addFormDataPart(
                "multipart_images[]",
                tempFile.name,
                tempFile.asRequestBody("image/jpeg".toMediaType()),
            )
        }

        url?.takeIf(String::isNotEmpty)?.let { url ->
            builder.addFormDataPart("url", url)
            builder.addFormDataPart("post_type", "1")
        }

        originalUpdateId?.takeIf(String::isNotEmpty)?.let { originalUpdateId ->
            builder.addFormDataPart("original_update_id", originalUpdateId)
        }

        // Each company tag adds another entry under the same array field name; a null or empty set
        // adds none.
        companyTags?.forEach { candidate ->
            builder.addFormDataPart("tag[company_ids][]", candidate.companyId)
        }

        builder.addFormDataPart("hiring_post", hiring.toString())

        // Kind and id go in as adjacent pairs, so two mentions yield kind, id, kind, id in that
        // order.
        mentions.forEach { mention ->
            builder.addFormDataPart("mentions[][kind]", mention.kind.value.toString())
            builder.addFormDataPart("mentions[][id]", mention.personId.toString())
        }

        // Sent only when non-null: createPost passes null, while the on-air share passes true.
        sharedByEventOwner?.also {
            builder.addFormDataPart("shared_by_event_owner", it.toString())
        }

        subscriber.onNext(builder.build())
        subscriber.onComplete()
    }
}
