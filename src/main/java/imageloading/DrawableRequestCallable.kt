package imageloading

import android.graphics.drawable.Drawable
import app.image4.ImageLoaderContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import io.reactivex.rxjava3.functions.Supplier

/**
 * Starts loading [url] as a Drawable and hands out the pending load, for Single.using: the
 * mapper waits on it, and the disposer cancels it when not done. kind 1 is the event preview image,
 * the one load the callers start.
 */
class DrawableRequestCallable(
    private val kind: Int,
    private val imageLoader: ImageLoaderContext,
    private val url: String,
) : Supplier<FutureTarget<Drawable>> {
    override fun get(): FutureTarget<Drawable> =
        Glide.with(imageLoader.context).load(url).submit()
}
