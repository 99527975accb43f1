/*
 * Turns a failed Retrofit HTTP response into a Throwable that carries the status, an optional
 * numeric code, title, message, reason and the raw body, with the HttpException kept as its cause.
 * The factory reads the content-type header. For the exact JSON type it parses the body and picks
 * fields by which top-level keys are present; for any other type it keeps the body as UTF-8 text
 * and uses the exception's message. Callers then classify the result with the hasStatus helpers.
 */
package app.api

import app.util4.getRequiredNode
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException
import java.util.Locale

/**
 * The message argument goes only to the Throwable constructor, so this.message returns it; it may
 * be null when the body has no matching field.
 */
class ApiError(
    @JvmField val statusCode: Int,
    val errorCode: Int?,
    val title: String?,
    message: String?,
    val reason: Int?,
    val rawBody: String?,
    val httpError: HttpException?
) : Throwable(message, httpError) {

    /** The response body as JSON, parsed on first use; null when there is no body. */
    val lazyInfo: Lazy<JsonNode?> = lazy { rawBody?.let { ObjectMapper().readTree(it) } }

    /**
     * Returns the same exception that was handed to the super constructor, so cause and httpError
     * cannot differ.
     */
    override val cause: Throwable?
        get() = httpError

    fun hasStatus(status: Int): Boolean {
        return this.statusCode == status
    }

    fun hasStatusAndCode(status: Int, code: Int): Boolean {
        // A null errorCode never matches; for example, hasStatusAndCode(400, 12) is true only when
        // the status is 400 and the parsed code is 12.
        return hasStatus(status) && errorCode != null && errorCode == code
    }

    fun hasStatusAndMessage(status: Int, message: String): Boolean {
        // Exact, case-sensitive comparison; a null message never equals the given string.
        return hasStatus(status) && this.message == message
    }

    override fun toString(): String {
        return "EightApiError status=$statusCode, message=$message "
    }

    companion object ApiErrorFactory {

        fun fromHttpException(cause: HttpException): ApiError {
            val statusCode = cause.code()
            val response = cause.response()
            val headers = response?.raw()?.headers
            // Header names are lowercased before the comparison, so "Content-Type" and
            // "content-type" both match; the first matching name's value is used.
            val contentType = headers
                ?.names()
                ?.firstOrNull { it.lowercase(Locale.getDefault()) == "content-type" }
                ?.let { headers[it] }
            val inputStream = response?.errorBody()?.source()?.inputStream()
            // The match is on the whole string, so plain "application/json", or the same type
            // written in a different case or spacing, takes the non-JSON branch.
            return when (contentType) {
                "application/json; charset=utf-8" -> {
                    val mapper = ObjectMapper()
                    // use closes the error body stream once it has been parsed.
                    val tree = inputStream.use { mapper.readTree(it) }

                    when {
                        // For this shape the message comes from error_description and the code
                        // from an optional error_code; title and reason stay null.
                        tree!!.has("error") && tree.has("error_description") -> {
                            val message = tree.getRequiredNode("error_description").asText(null)
                            val errorCode = tree.get("error_code")?.asInt()
                            ApiError(statusCode, errorCode, null, message, null, tree.toString(), cause)
                        }

                        tree.has("error") -> {
                            val errorNode = tree.get("error")
                            val message = errorNode.get("message")?.asText(null)
                            val errorCode = errorNode.get("code")?.asInt()
                            // Only the first element of the reasons array is kept; with no array
                            // or an empty one, reason is null.
                            val reason = errorNode.get("reasons")?.firstOrNull()?.asInt()
                            ApiError(statusCode, errorCode, null, message, reason, tree.toString(), cause)
                        }

                        tree.has("errors") -> {
                            val errorsNode = tree.get("errors")
                            val errorCode = errorsNode.get("code")?.asInt()
                            when {
                                // A retry_after key fixes the message to the literal
                                // "retry_after", so callers can detect it with
                                // hasStatusAndMessage(status, "retry_after").
                                errorsNode.has("retry_after") -> {
                                    ApiError(
                                        statusCode,
                                        errorCode,
                                        null,
                                        "retry_after",
                                        null,
                                        tree.toString(),
                                        cause
                                    )
                                }

                                else -> {
                                    ApiError(
                                        statusCode,
                                        errorCode,
                                        null,
                                        errorsNode.get("message")?.asText(null),
                                        null,
                                        tree.toString(),
                                        cause
                                    )
                                }
                            }
                        }

                        else -> {
                            // With none of the known wrapper keys, title, message, code and
                            // reasons are read from the top level of the body.
                            val title = tree.get("title")?.asText(null)
                            val message = tree.get("message")?.asText(null)
                            val errorCode = tree.get("code")?.asInt()
                            val reason = tree.get("reasons")?.firstOrNull()?.asInt()
                            ApiError(statusCode, errorCode, title, message, reason, tree.toString(), cause)
                        }
                    }
                }

                else -> {
                    val message = cause.message
                    // The stream is null when there is no error body, and errorBody is then null
                    // as well.
                    val errorBody = inputStream?.use { it.readBytes().toString(Charsets.UTF_8) }
                    ApiError(statusCode, null, null, message, null, errorBody, cause)
                }
            }
        }
    }
}
