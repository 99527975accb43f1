package io.util

import com.google.android.gms.internal.measurement.pc_2
import com.google.android.gms.internal.measurement.qc_2
import app.injection2.b3_2
import java.io.Reader
import java.io.StringWriter

class ReaderUtils : b3_2 {

    override fun a(): Any? = (qc_2.e.get() as pc_2).c()

    companion object {
        /**
         * Reads the entire content of this reader and writes it to [out] writer.
         * Does not close this reader.
         */
        @JvmStatic
        fun Reader.copyTo(out: StringWriter) {
            // Kotlin's DEFAULT_BUFFER_SIZE holds 8192 chars per read.
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)

            var bytesRead = read(buffer)
            // Only end of stream (-1) stops the loop; a read of 0 writes nothing and continues.
            while (bytesRead >= 0) {
                out.write(buffer, 0, bytesRead)
                bytesRead = read(buffer)
            }
        }
    }
}
