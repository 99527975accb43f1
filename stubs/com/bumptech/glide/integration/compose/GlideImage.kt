// Stand-in for Glide's Compose integration (com.bumptech.glide.integration.compose, not served by a registry):
// GlideImage shows [model] in an ImageView loaded by the real Glide, after the caller's request changes.
package com.bumptech.glide.integration.compose

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    requestBuilderTransform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
) {
    AndroidView(
        factory = { context -> ImageView(context).apply { adjustViewBounds = true } },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            requestBuilderTransform(Glide.with(view).load(model)).into(view)
        },
    )
}
