/*
 * Decodes a Retrofit response into the reflected type, using a Json built on each call from the
 * defaults plus JsonConfigurer. The body is read whole in the content-type charset, falling back
 * to UTF-8 unless a byte-order mark picks another, and the source is closed before decoding.
 */
package app.network.json

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import retrofit2.Converter

internal class JsonResponseBodyConverter(
    private val type: Type
) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any? {
        val json = Json(from = Json.Default, builderAction = JsonConfigurer())
        val serializer: KSerializer<*> = json.serializersModule.serializer(type)
        val charset = value.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        return value.source().use { it.readString(it.readBomAsCharset(charset)) }.let { json.decodeFromString(serializer, it) }
    }
}
