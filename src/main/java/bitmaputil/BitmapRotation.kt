package bitmaputil

import android.graphics.Bitmap
import app.segmentation.Rotation

/** imaging.rotate under the package name the capture view models import. */
fun rotate(bitmap: Bitmap, rotation: Rotation): Bitmap = imaging.rotate(bitmap, rotation)
