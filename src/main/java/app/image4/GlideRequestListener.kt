/*
 * Glide RequestListener for Drawables that runs one callback when a load fails and another when it
 * succeeds. Both methods return false, so Glide still passes the error or the resource on to the
 * target itself.
 */
package app.image4

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import app.presentation.AvatarBorderReset
import app.presentation.CircleImageBorderSetter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideRequestListener(
    private val onFailure: AvatarBorderReset,
    private val onReady: CircleImageBorderSetter
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFailure.invoke()
        // Returning false leaves the failure for Glide to report to the target, so the target's
        // error handling still runs.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        onReady.invoke()
        return false
    }
}
