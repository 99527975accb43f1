/*
 * Encodes a request value as a UTF-8 JSON body for Retrofit. It resolves the serializer for the
 * reflected type from the default Json, so JsonConfigurer settings do not apply here.
 */
package app.network.json

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class JsonRequestBodyConverter(
    private val type: Type
) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val body = Json.encodeToString(serializer = Json.serializersModule.serializer(type), value = value)
        return body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
