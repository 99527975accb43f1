/*
 * Receives the image loader's callbacks, stores the result in the owner's bitmap cache and
 * completes the waiting Single. The Single succeeds on both success and failure, so callers never
 * receive an error.
 */
package app.myprofile

import android.graphics.Bitmap
import app.image4.EightImageLoader
import io.reactivex.rxjava3.core.SingleEmitter
import option.NoneOption
import option.Options

class ProfileIconLoadCallback(
    private val owner: ProfileIconLoadUseCase,
    private val emitter: SingleEmitter<Unit>,
) : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        // A null placeholder returns early, so the Single stays open until a real bitmap or a
        // failure arrives.
        if (isPlaceholder && bitmap == null) return
        owner.myProfileIconCacheRepository.setBitmap(Options.ofNullable(bitmap))
        emitter.onSuccess(Unit)
    }

    override fun onLoadFailed(ex: Exception?) {
        // Clearing the cache on failure means the next non-forced call tries the load again.
        owner.myProfileIconCacheRepository.setBitmap(NoneOption)
        emitter.onSuccess(Unit)
    }
}
