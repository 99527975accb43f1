/*
 * Rewrites an image file with a rotated copy of the bitmap when the received Task2 reports a
 * non-identity rotation, and otherwise leaves the file untouched. The rotated copy is compressed
 * at quality 100 in the config's format, then recycled.
 */
package image

import android.graphics.Bitmap
import app.card3.ImageCompressionConfig
import app.util4.ImageUtils
import net.dorviria.datasource.realm.entity.Task2
import java.io.File
import java.io.FileOutputStream
import io.reactivex.rxjava3.functions.Consumer

class RotatedBitmapSaver<T>(
    val bitmap: Bitmap,
    val file: File,
    val config: ImageCompressionConfig
) : Consumer<Task2> {
    override fun accept(task: Task2) {
        if (ImageUtils.Orientation.fromAngle(task.rotationAngle()) != ImageUtils.Orientation.Identity) {
            val rotated = ImageUtils.rotateBitmap(
                bitmap,
                ImageUtils.Orientation.fromAngle(task.rotationAngle()),
                false
            )
            // FileOutputStream truncates the existing file, and use closes the stream even if
            // compress throws.
            FileOutputStream(file).use {
                rotated.compress(
                    config.format,
                    100,
                    it
                )
            }
            rotated.recycle()
        }
    }
}
