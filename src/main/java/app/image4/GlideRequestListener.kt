package app.image4

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import app.presentation.AvatarBorderReset
import app.presentation.CircleImageBorderSetter
import g0.h_2
import h0.i_2

internal class GlideRequestListener(
    private val onFailure: AvatarBorderReset,
    private val onReady: CircleImageBorderSetter
) : h_2<Drawable> {
    /**
     * onFailure runs for every failure, including a null exception.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: i_2<Drawable>, isFirstResource: Boolean): Boolean {
        onFailure.invoke()
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: i_2<Drawable>?,
        dataSource: o.a_2, isFirstResource: Boolean
    ): Boolean {
        // onReady runs whatever dataSource or isFirstResource, and the result is always false.
        onReady.invoke()
        return false
    }
}
