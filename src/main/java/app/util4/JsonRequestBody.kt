/*
 * An OkHttp request body that sends an ObjectNode as JSON. On each writeTo call it serialises the
 * node into a byte array and then writes those bytes to the sink.
 */
package app.util4

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.ByteArrayOutputStream

class JsonRequestBody(private val jsonNode: ObjectNode) : RequestBody() {
    override fun contentType(): MediaType? {
        return "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Serialisation happens at write time, so changes made to the node after construction are
        // included.
        val bytes = ByteArrayOutputStream().use {
            ObjectMapper().writeValue(it, jsonNode)
            it.toByteArray()
        }
        sink.write(bytes)
    }
}
