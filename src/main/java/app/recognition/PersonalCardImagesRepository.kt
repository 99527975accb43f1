/*
 * Uploads a card image as a multipart form on the IO dispatcher and turns the server's recognition
 * reply into an OCRResult. Every error first goes through ErrorMapper. Network, TLS and API errors
 * then come back as a failed Result, while any other error is thrown out of recognize.
 */
package app.recognition

import app.api.ApiBuilder
import app.api.ApiError
import app.api.PersonalCardImageApi
import app.ocr.OCRResult
import error.ErrorMapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit.model.OcrRecognitionResult

class PersonalCardImagesRepository(val personalCardImagesApi: ApiBuilder<PersonalCardImageApi>) {
    suspend fun recognize(data: ByteArray): Result<OCRResult> = withContext(Dispatchers.IO) {
        runCatching {
            // A new API instance is built on each call, using the builder's own error handler.
            val result = personalCardImagesApi.create(personalCardImagesApi.errorHandler)
                .recognizeCard(buildImageRequest(data))
            result.toRecognitionResult()
        }.recover {
            // Network and API errors become a failed result, anything else is rethrown
            when (val mappedError = ErrorMapper.map(it)) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException -> return@withContext Result.failure(mappedError)

                else -> throw mappedError
            }
        }
    }

    /**
     * The image goes under the array-style field card_images[] with a fixed filename and JPEG
     * media type, and send_type is always sent as 0.
     */
    private fun buildImageRequest(bytes: ByteArray) = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "card_images[]",
            "filename",
            bytes.toRequestBody("image/jpeg".toMediaType())
        )
        .addFormDataPart("send_type", "0")
        .build()

    /**
     * Only the first entry of results is read. An empty list makes first() throw
     * NoSuchElementException, which runCatching catches and passes through the same error mapping
     * in recover.
     */
    private fun OcrRecognitionResult.toRecognitionResult() = results.first().let { item ->
        OCRResult(
            name = item.item.name,
            rotation = item.rotation,
            companyName = item.item.companyName,
            mailAddress = item.item.mailAddress,
            ocrResultCardId = ocrResultCardId
        )
    }
}
