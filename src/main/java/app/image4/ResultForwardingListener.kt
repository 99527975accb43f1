/*
 * Forwards load results to an Rx emitter. Each bitmap, or null, becomes an Option, and failures
 * end the stream with an Error.
 */
package app.image4

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import option.Option
import option.Options

class ResultForwardingListener(private val downstream: ObservableEmitter<in Option<Bitmap?>>) : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        downstream.onNext(Options.ofNullable(bitmap))
    }

    override fun onLoadFailed(e: Exception?) {
        val throwable = Error()
        // tryOnError returns false once the emitter is disposed or terminated, so the global
        // handler gets the error.
        if (!downstream.tryOnError(throwable)) {
            RxJavaPlugins.onError(throwable)
        }
    }
}
