package networkrepository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads an image from its URL and decodes it (the event entry dialog's image). A failed request or a body that
 * is no image is a failure.
 */
class GetImageNetworkRepository(private val client: OkHttpClient) {
    suspend fun getImage(url: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "image request failed: ${response.code}" }
                requireNotNull(BitmapFactory.decodeStream(response.body!!.byteStream())) { "not an image: $url" }
            }
        }
    }
}
