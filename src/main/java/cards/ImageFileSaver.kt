/*
 * Persists a downloaded card image body for CardImageFetcher, using the fetcher's context to reach
 * app storage.
 */
package cards

import android.content.Context
import option.Option
import java.io.BufferedInputStream
import okhttp3.ResponseBody
import io.reactivex.rxjava3.functions.Function

// Writes the downloaded image body to "tmp.jpg" in the app's private files directory.
class ImageFileSaver(private val owner: CardImageFetcher) : Function<Option<ResponseBody>, Unit> {
    override fun apply(bodyOpt: Option<ResponseBody>) {
        val inputStream = bodyOpt.getOrNull()?.source()?.inputStream()
        // use closes the body's stream after copying, even when the write throws.
        inputStream.use {
            val bufferedInput = BufferedInputStream(inputStream)
            // MODE_PRIVATE truncates an existing file, so each call replaces the previous tmp.jpg.
            owner.context.openFileOutput("tmp.jpg", Context.MODE_PRIVATE).buffered().use {
                bufferedInput.copyTo(it)
            }
        }
    }
}
