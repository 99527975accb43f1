package imaging

import android.graphics.Bitmap
import app.segmentation.Rotation
import app.util4.ImageUtils

/** The bitmap turned clockwise by the rotation, as a new bitmap; the source is kept. */
fun rotate(bitmap: Bitmap, rotation: Rotation): Bitmap =
    ImageUtils.rotateBitmap(bitmap, ImageUtils.Orientation.fromAngle(rotation.value.toInt()), false)
