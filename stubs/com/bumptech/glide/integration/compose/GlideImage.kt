// Stand-in for Glide's Compose integration (com.bumptech.glide.integration.compose, not served by a registry):
// GlideImage shows [model] in an ImageView loaded by the real Glide, after the caller's request changes.
package com.bumptech.glide.integration.compose

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGlideComposeApi

@ExperimentalGlideComposeApi
@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    requestBuilderTransform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
) {
    // Unlike Glide's GlideImage, which paints in Compose, this stub hosts an ImageView, and any
    // ContentScale besides Crop, FillBounds and Inside, such as None, shows as FIT_CENTER.
    AndroidView(
        factory = { context -> ImageView(context).apply { adjustViewBounds = true } },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            view.scaleType = when (contentScale) {
                ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                ContentScale.Inside -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.FIT_CENTER
            }
            requestBuilderTransform(Glide.with(view).load(model)).into(view)
        },
    )
}
