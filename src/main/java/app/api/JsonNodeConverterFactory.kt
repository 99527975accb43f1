/*
 * Wraps Retrofit's Jackson converter factory around one ObjectMapper. Request bodies are delegated
 * unchanged. Each response converter is wrapped in EmptyJsonResponseBodyConverter, which first
 * checks for an empty JSON body and otherwise hands the body to Jackson's converter built for the
 * same type.
 */
package app.api

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

class JsonNodeConverterFactory : Converter.Factory() {

    private val objectMapper = ObjectMapper()
    /**
     * Serves both directions, so requests and responses share the same mapper settings.
     */
    private val requestConverter = JacksonConverterFactory.create(objectMapper)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation?>,
        methodAnnotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The !! turns the delegate's nullable return into the non-null type this override
        // declares.
        return requestConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)!!
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        return EmptyJsonResponseBodyConverter(
            objectMapper = objectMapper,
            clazz = type as? Class<*> ?: type::class.java,
            converter = requestConverter.responseBodyConverter(type, annotations, retrofit) as Converter<ResponseBody, *>
        )
    }

    /**
     * Reads an empty `application/json` body as `{}`, otherwise delegates to [converter].
     */
    class EmptyJsonResponseBodyConverter(
        private val objectMapper: ObjectMapper,
        private val clazz: Class<*>,
        private val converter: Converter<ResponseBody, *>
    ) : Converter<ResponseBody, Any> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): Any? {
            // Only type and subtype are compared, so parameters are dropped: "application/json;
            // charset=UTF-8" still matches. A missing content type gives null and goes to the
            // delegate. A body of unknown length reports -1, not 0, so it is delegated too.
            return if (value.contentType()?.let { "${it.type}/${it.subtype}".toMediaTypeOrNull() } == "application/json".toMediaTypeOrNull() &&
                value.contentLength() == 0L
            ) {
                // For a JsonNode target this yields an empty object node, rather than the error
                // Jackson raises on empty input.
                objectMapper.readerFor(clazz).readValue("{}")
            } else {
                converter.convert(value)
            }
        }
    }
}
