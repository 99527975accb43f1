package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import g0.h_2
import h0.i_2
import o.a_2

/**
 * Forwards the load outcome to onLoaded: true from d, and false from j.
 */
class ImageLoadListener(private val onLoaded: (Boolean) -> Unit) : h_2<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: i_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        onLoaded(true)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: i_2<Drawable>, isFirstResource: Boolean): Boolean {
        onLoaded(false)
        return false
    }
}
