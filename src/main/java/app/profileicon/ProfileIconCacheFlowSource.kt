/*
 * Exposes the profile icon store as a BitmapSource. value reads the current bitmap, and observe
 * emits it first, then whatever observeBitmap emits.
 */
package app.profileicon

import android.graphics.Bitmap
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import option.Option
import post.option.BitmapSource
import post.option.BitmapStore

class ProfileIconCacheFlowSource(private val myProfileIconCacheRepository: BitmapStore) : BitmapSource {
    override val value: Option<Bitmap>
        get() = myProfileIconCacheRepository.getBitmap()

    override fun observe(): Observable<Option<Bitmap>> {
        // The starting bitmap is read when observe is called, not when the stream is subscribed.
        return myProfileIconCacheRepository.observeBitmap()
            .startWithItem(myProfileIconCacheRepository.getBitmap())
            .observeOnMainObservable()
    }
}
