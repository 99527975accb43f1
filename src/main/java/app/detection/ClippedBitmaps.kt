package app.detection

import android.graphics.Bitmap
import app.segmentation.RawImage
import app.segmentation.Rect
import app.segmentation.Region2

/** Each region's bounding box cut out of [image], in the regions' order. */
fun List<Region2>.clippedBitmaps(image: RawImage<Any>): List<Bitmap> = map { region ->
    image.crop(
        Rect(
            region.points.minOf { it.x },
            region.points.minOf { it.y },
            region.points.maxOf { it.x },
            region.points.maxOf { it.y },
        )
    )
}
