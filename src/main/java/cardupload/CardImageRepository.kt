/*
 * Writes bytes to a named file in the app's private files directory on the IO dispatcher. It
 * returns the File on success, or a failed Result holding any exception thrown while writing.
 */
package cardupload

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardImageRepository(private val context: Context) {

    suspend fun saveFile(fileName: String, bytes: ByteArray): Result<File> =
        withContext(Dispatchers.IO) {
            runCatching {
                val file: File = java.io.File(context.filesDir, fileName)
                file.outputStream().use { it.write(bytes) }
                file
            }
        }
}
