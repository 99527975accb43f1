/*
 * Casts each value an Rx stream emits to Bitmap, shows it in the ImageView, then passes that same
 * bitmap to onLoaded; a value that is not a Bitmap makes the cast throw.
 */
package app.cardimage

import android.graphics.Bitmap
import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer

class BitmapConsumer<T>(private val imageView: ImageView, private val onLoaded: (Bitmap) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        val bitmap = value as Bitmap
        imageView.setImageBitmap(bitmap)
        onLoaded(bitmap)
    }
}
