/*
 * Tests whether a URI can be read by opening an input stream and closing it in the finally block.
 * A SecurityException gives false. Other exceptions, such as FileNotFoundException, reach the
 * caller.
 */
package app.cardimage

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream

fun Uri.canOpenUri(contentResolver: ContentResolver): Boolean {
  return try {
    var inputStream: InputStream? = null
    try {
      inputStream = contentResolver.openInputStream(this)
      true
    } finally {
      inputStream?.close()
    }
  } catch (e: SecurityException) {
    false
  }
}

/** canOpenUri under the object name its callers use. */
object UriAccessChecker {
  @JvmStatic
  fun canOpenUri(contentResolver: ContentResolver, uri: Uri): Boolean = uri.canOpenUri(contentResolver)
}
