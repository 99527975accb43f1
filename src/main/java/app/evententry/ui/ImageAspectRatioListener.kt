/*
 * Glide requestBuilderTransform that adds an AspectRatioRequestListener bound to the given state.
 * Each request passed through it then reports the loaded image's aspect ratio.
 */
package app.evententry.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.RequestBuilder

internal class ImageAspectRatioListener(
    private val state: MutableState<Float?>,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(loader: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // addListener adds to any listeners already on the builder rather than replacing them.
        return loader.addListener(AspectRatioRequestListener(state))
    }
}
