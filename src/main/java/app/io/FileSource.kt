/*
 * OkHttp request body that streams a file's bytes with the given media type. The length comes from
 * the file size, and each writeTo call copies the whole file and closes its source.
 */
package app.io

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileSource(private val contentType: MediaType?, private val file: File) : RequestBody() {
    override fun contentType() = contentType

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
