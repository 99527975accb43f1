/*
 * Records an image-load failure in Crashlytics as a new exception that wraps the original. Its
 * message adds the image path and whether a file existed there at reporting time.
 */
package app.cardimage

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class ImageLoadErrorReporter(private val imagePath: String) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    val existsFile = File(imagePath).exists().toString()
    FirebaseCrashlytics.getInstance().recordException(
      Exception(
        "${throwable.message} " +
          "\nimagePath: $imagePath " +
          "\nexistsFile: $existsFile",
        throwable
      )
    )
  }
}
