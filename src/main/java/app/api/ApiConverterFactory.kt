/*
 * Picks a Retrofit converter for each request and response type. FormUrlEncodedString request
 * bodies are sent as URL-encoded form text. JsonNode and PlaceholderApi subtypes go through one
 * shared JsonNodeConverterFactory, and every other request type gets a JsonRequestBodyConverter.
 * On the response side, Unit bodies are closed unread, JsonNode goes to the Jackson factory,
 * ByteValue is buffered into a byte array, and anything else gets a JsonResponseBodyConverter.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import app.network.json.JsonRequestBodyConverter
import app.network.json.JsonResponseBodyConverter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

class ApiConverterFactory : Converter.Factory() {

    /**
     * One instance serves every JsonNode and PlaceholderApi conversion, so its ObjectMapper is
     * built once per factory rather than per call.
     */
    private val jacksonFactory = JsonNodeConverterFactory()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation?>,
        methodAnnotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        return when {
            // Identity comparison matches only this exact class; a subclass or a parameterized
            // Type falls through to the later branches.
            type === FormUrlEncodedString::class.java ->
                FormRequestBodyConverter

            type === JsonNode::class.java ->
                jacksonFactory.requestBodyConverter(
                    type = type,
                    parameterAnnotations = parameterAnnotations,
                    methodAnnotations = methodAnnotations,
                    retrofit = retrofit,
                )

            // Catches PlaceholderApi itself and any class implementing it; a ParameterizedType is
            // not a Class, so it skips this branch and reaches the else.
            type is Class<*> && PlaceholderApi::class.java.isAssignableFrom(type) ->
                jacksonFactory.requestBodyConverter(
                    type = type,
                    parameterAnnotations = parameterAnnotations,
                    methodAnnotations = methodAnnotations,
                    retrofit = retrofit,
                )

            else -> JsonRequestBodyConverter(type)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        when (type) {
            // Unit must be matched here, or a Unit endpoint would reach the else branch and get a
            // JsonResponseBodyConverter.
            Unit::class.java -> VoidResponseBodyConverter
            JsonNode::class.java -> {
                jacksonFactory.responseBodyConverter(
                    type = type,
                    annotations = annotations,
                    retrofit = retrofit,
                )
            }

            ByteValue::class.java -> BytesResponseBodyConverter
            else -> JsonResponseBodyConverter(type)
        }

    private object FormRequestBodyConverter : Converter<FormUrlEncodedString, RequestBody> {
        override fun convert(value: FormUrlEncodedString): RequestBody =
            value.content.toRequestBody("application/x-www-form-urlencoded; charset=UTF-8".toMediaType())
    }

    private object VoidResponseBodyConverter : Converter<ResponseBody, Unit> {
        override fun convert(value: ResponseBody) {
            // The body is not read, only closed.
            value.close()
        }
    }

    private object BytesResponseBodyConverter : Converter<ResponseBody, ByteValue> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): ByteValue {
            val contentLength = value.contentLength()
            // A byte array holds at most Integer.MAX_VALUE bytes, so a larger declared length is
            // rejected before anything is read.
            if (contentLength > Integer.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }

            val bytes = value.source().use { it.readByteArray() }
            val actualContentLength = bytes.size
            // OkHttp reports -1 when the length is unknown, which skips the check; with a header
            // of 10 and 8 bytes read, 10 != 8 and the call fails.
            if (contentLength != -1L && contentLength != actualContentLength.toLong()) {
                throw IOException(
                    "Content-Length ($contentLength) and stream length ($actualContentLength) disagree"
                )
            }
            return ByteValue(bytes)
        }
    }
}
