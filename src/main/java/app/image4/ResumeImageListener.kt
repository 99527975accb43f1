/*
 * Resumes a coroutine once with the load result. Placeholder calls are ignored, so the null that
 * ImageTarget sends after onLoadFailed cannot resume it a second time.
 */
package app.image4

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation

class ResumeImageListener(
    private val continuation: CancellableContinuation<Result<Bitmap?>>
) : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (!isPlaceholder) continuation.resume(Result.success(bitmap)) { }
    }

    override fun onLoadFailed(e: Exception?) {
        continuation.resume(Result.failure(e ?: Error())) { }
    }
}
