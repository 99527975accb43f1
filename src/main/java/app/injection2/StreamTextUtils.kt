/*
 * Reads a stream into text and writes text to a stream, with gzip compression as an option; both
 * decode or encode UTF-8 and close the stream they are given.
 */
package app.injection2

import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.la_2
import app.injection2.b3_2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

class StreamTextUtils : b3_2 {
    override fun a(): Any? {
        return (ia_2.e.get() as la_2).G()
    }

    companion object {
        // every line, the last one included, ends with '\n'
        @JvmStatic
        fun readText(stream: InputStream): String =
            stream.bufferedReader().use {
                // Line breaks are normalized, so "a\r\nb" becomes "a\nb\n", and an empty stream
                // gives an empty string.
                buildString { it.lineSequence().forEach { line -> appendLine(line) } }
            }

        @JvmStatic
        @Throws(IOException::class)
        fun writeText(stream: OutputStream, s: String, gzip: Boolean) {
            stream.apply {
                if (gzip) {
                    // Closing the writer and then the gzip stream flushes the data and writes the
                    // gzip trailer, and it also closes the caller's stream.
                    GZIPOutputStream(this).use { gz ->
                        gz.writer().use {
                            it.write(s)
                        }
                    }
                } else {
                    // Closing this writer also closes the stream that was passed in.
                    writer().use {
                        it.write(s)
                    }
                }
            }

        }
    }
}
