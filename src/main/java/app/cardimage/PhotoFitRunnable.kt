/*
 * Fits a drawable into a PhotoView by building a supplementary matrix and three zoom levels from
 * the drawable's intrinsic size and the view's size. Sizes are read from the target's view, while
 * the matrix and scale levels are applied to imageView.
 */
package app.cardimage

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import app.cardimage.CardImageLoader.PhotoViewTarget
import com.github.chrisbanes.photoview.PhotoView

class PhotoFitRunnable(view: PhotoView, private val drawable: Drawable, private val target: PhotoViewTarget, private val imageView: PhotoView) : Runnable {
    override fun run() {
        val matrix = Matrix()
        val image = drawable
        val h = image.intrinsicHeight
        val w = image.intrinsicWidth
        val photoView = imageView
        val fitTarget = target
        // Rotate by 90 degrees when the image and the view differ in orientation.
        if (h > w && fitTarget.imageView.height < fitTarget.imageView.width || h < w && fitTarget.imageView.height > fitTarget.imageView.width) {
            val cx = fitTarget.imageView.width / 2f
            val targetView: View = fitTarget.imageView
            matrix.postRotate(90f, cx, targetView.height / 2f)
            // After the turn, which pivots on the view's centre, the image width lies along the
            // view height, so the ratios cross. A 1000x500 image in a 600x800 view gives s =
            // min(800/1000, 600/500) = 0.8 and levels 0.8, 1.2, 1.6.
            val s = Math.min(targetView.height.toFloat() / image.intrinsicWidth, targetView.width.toFloat() / image.intrinsicHeight)
            matrix.postScale(s, s)
            val s2 = s * 1.5f
            val s3 = s * 2f
            // Sets the minimum, medium and maximum scale.
            photoView.setScaleLevels(s, s2, s3)
        } else {
            val s = Math.min(fitTarget.imageView.width.toFloat() / image.intrinsicWidth, fitTarget.imageView.height.toFloat() / image.intrinsicHeight)
            matrix.postScale(s, s)
            val s2 = s * 1.5f
            val s3 = s * 2f
            photoView.setScaleLevels(s, s2, s3)
        }
        // The matrix is applied only when the view has a drawable, but the scale levels are set
        // either way.
        if (photoView.drawable != null) {
            photoView.setSuppMatrix(matrix)
        }
        photoView.invalidate()
    }
}
