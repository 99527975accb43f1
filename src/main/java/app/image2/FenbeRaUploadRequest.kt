/*
 * Builds the multipart form body that uploads one scanned card. The constructor fixes the card
 * source and shot mode. The mutable properties are read only inside toMultipartBody, so the caller
 * must set them before calling it. The source type decides whether a front image file or an OCR
 * result id leads the form, and the shared fields are appended after it.
 */
package app.image2

import app.card3.ImageCompressionConfig
import app.card3.ScanSource
import java.io.File
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.solroria.SolroRiaId
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

internal class FenbeRaUploadRequest(
    val params: ScanSource,
    val source: ShotMode
) {

    var isSharedContact: Boolean = false

    /**
     * Each id becomes its own repeated tags[][id] part, and an empty list adds none.
     */
    var tagIds: List<LabelId> = emptyList()

    /**
     * Sent as contact[contact_datetime_from]; even an empty string still adds the part.
     */
    var text: String = ""

    var memos: List<MemoDraft> = emptyList()

    var solroRiaIds: List<SolroRiaId> = emptyList()

    fun toMultipartBody(): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        when (params) {
            is ScanSource.ImageSource -> {
                val frontImagePath = params.frontImagePath
                val frontImage = createImageRequestBody(frontImagePath, params.config)
                // The part's filename is the last path segment, so /x/front.jpg is sent as
                // front.jpg.
                builder.addFormDataPart("front_image[data_multipart]", File(frontImagePath).name, frontImage)
                params.uniqueKey?.let { builder.addFormDataPart("unique_key", it) }
            }

            is ScanSource.OcrSource -> {
                // The OCR branch sends only the id as text, and no front image file is attached.
                builder.addFormDataPart("ocr_result_card_id", "${params.ocrId.value}")
            }
        }

        builder.addFormDataPart("contact[contact_datetime_from]", text)

        // An empty back image path means there is no back image to send.
        params.backImagePath
            ?.let { if (it.isNotEmpty()) File(it) else null }
            ?.let {
                val name = it.name
                // params.config is read outside the when, so the back image uses the configured
                // MIME type for either source.
                val mediaType = params.config.mimeType.toMediaType()
                builder.addFormDataPart("back_image[data_multipart]", name, it.asRequestBody(mediaType))
            }

        builder.addFormDataPart("source", "${source.value}")

        tagIds.forEach { labelId ->
            builder.addFormDataPart("tags[][id]", "${labelId.value}")
        }
        // send_invitation is sent as "1" or "0", while is_shared_contact below is sent as "true"
        // or "false".
        builder.addFormDataPart("send_invitation", if (params.shouldInvite) "1" else "0")

        memos.forEach {
            builder.addFormDataPart("memos[][text]", it.text)
            if (it.imageMemos.isNotEmpty()) {
                // Only the first image memo's candidate id is sent, and a memo with no image memos
                // adds just its text part.
                builder.addFormDataPart("memos[][image_memo_candidate_ids]", it.imageMemos.first().draftImageId.candidateId.toString())
            }
        }
        builder.addFormDataPart("is_shared_contact", isSharedContact.toString())
        solroRiaIds.forEach {
            // Each shared tag id becomes a separate shared_tags[][id] part.
            builder.addFormDataPart("shared_tags[][id]", it.id.toString())
        }
        return builder.build()
    }
}

/** The captured front image file as a multipart body of the configured image type, as the back image is sent. */
private fun createImageRequestBody(path: String, config: ImageCompressionConfig) =
    File(path).asRequestBody(config.mimeType.toMediaType())
