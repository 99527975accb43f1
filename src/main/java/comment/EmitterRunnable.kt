package comment

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.image4.EightImageLoader
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Loads the image at url and emits its bitmap once; a failed load ends the stream with an error. */
class EmitterRunnable(
    private val loader: EightImageLoader,
    private val url: String,
) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val cleaner = loader.loadImage(url, object : EightImageLoader.ImageListener {
            override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
                if (bitmap != null) {
                    emitter.onNext(bitmap)
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(IllegalStateException("Failed to load $url"))
                }
            }

            override fun onLoadFailed(e: Exception?) {
                emitter.tryOnError(e ?: IllegalStateException("Failed to load $url"))
            }
        })
        // The emitter ends inside Glide's callback, where Glide refuses a clear: it runs after the callback.
        emitter.setCancellable { Handler(Looper.getMainLooper()).post { cleaner.clear() } }
    }
}
