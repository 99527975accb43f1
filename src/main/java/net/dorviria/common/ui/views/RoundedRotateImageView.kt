/*
 * An image view with rounded corners that turns portrait bitmaps to landscape before handing them
 * to RoundedImageView.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView
import app.util4.ImageUtils

/**
 * 丸角のImageViewです。
 * setImageBitmap(bitmap: Bitmap)に渡されたbitmapが縦長の場合に自動回転し、setImageBitmap(bitmap: Bitmap) に渡されたbitmapが横長の場合は回転せずそのまま表示します。
 */

class RoundedRotateImageView : RoundedImageView {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : super(context, attributeSet, defStyle)

    override fun setImageBitmap(bitmap: Bitmap?) {
        // Only a strictly taller bitmap is rotated: 600x800 is turned by Rotate270, while 800x800,
        // landscape or null go to the superclass unchanged.
        val convertedBitmap =  if (bitmap != null && bitmap.height > bitmap.width) {
            ImageUtils.rotateBitmap(bitmap, ImageUtils.Orientation.Rotate270, false)
        } else {
            bitmap
        }
        super.setImageBitmap(convertedBitmap)
    }
}
