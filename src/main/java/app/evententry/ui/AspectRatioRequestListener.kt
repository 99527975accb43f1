/*
 * Glide listener that writes the loaded drawable's width-to-height ratio into a Compose
 * MutableState, or null on failure, so composables reading that state recompose with the result.
 */
package app.evententry.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class AspectRatioRequestListener(
    private val aspectRatio: MutableState<Float?>
) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Float division of the intrinsic pixel sizes, e.g. a 600x400 drawable gives 1.5.
        aspectRatio.value = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        // Returning false lets Glide go on and deliver the resource to the target as usual.
        return false
    }
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        aspectRatio.value = null
        // False here likewise leaves Glide's own failure handling in place.
        return false
    }
}
