/*
 * Shows the bitmap held in an Option on an ImageView, or a fixed drawable resource when there is
 * none. For a portrait bitmap, it also swaps the view's layout width and height.
 */
package app.handlers

import android.graphics.Bitmap
import android.widget.ImageView
import functions.Consumer2
import option.Option

internal
 class BitmapImageConsumer<T>(
    private val imageView: ImageView
) : Consumer2<Any> {
        @Suppress("UNCHECKED_CAST")
        override fun accept(imageContainer: Any) {
            // The cast throws ClassCastException if the argument is not an Option, and the element
            // type is not checked.
            val bitmap = (imageContainer as Option<Bitmap?>).getOrNull()
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
                // A 100x200 bitmap swaps layout params of 300x150 into 150x300, while square or
                // landscape bitmaps leave them as they are.
                if (bitmap.width < bitmap.height) {
                    with(imageView) {
                        val rawWidth = imageView.layoutParams.width
                        imageView.layoutParams.width = imageView.layoutParams.height
                        imageView.layoutParams.height = rawWidth
                    }
                }
            } else {
                // Fallback drawable when no bitmap is available
                imageView.setImageResource(2131231464)
            }
        }
    }
