/*
 * A FrameLayout that inflates a card layout into itself and styles the card's rounded image from
 * XML attributes: border width, border color (very light gray by default), corner radius and an
 * optional scale type. The shimmer and image children are found lazily on first access.
 * setImageBitmap and setImageResource forward to that image.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.R
import app.theme.ThemeAttrIds
import app.cardimage.AppUiUtils
import viewfinder.CardImageViewFinder
import viewfinder.ShimmerLayoutFinder

class DorviRiaView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation comes before the attributes are applied because the imageView lookup that
        // follows needs the child to exist.
        AppUiUtils.inflateView(this, R.layout.eight_card_view, true)
        val arr = context.obtainStyledAttributes(attrs, ThemeAttrIds.dorviRiaView)
        imageView.setBorderWidth(arr.getDimension(1, 0f))
        imageView.setBorderColor(arr.getColor(0, ContextCompat.getColor(context, R.color.very_light_gray)))
        imageView.setCornerRadius(arr.getDimension(2, 0f))
        // -1 means unset. Any other value indexes ScaleType.entries in declaration order, so 0 is
        // MATRIX, and a value past the last entry throws.
        val scaleTypeIndex = arr.getInt(3, -1)
        if (scaleTypeIndex >= 0) {
            imageView.scaleType = ImageView.ScaleType.entries[scaleTypeIndex] }
        arr.recycle() }

    /**
     * Property initializers run before a secondary constructor's body, so these delegates already
     * exist when the constructor first touches imageView.
     */
    val shimmerLayout: ShimmerLayout by lazy(ShimmerLayoutFinder(this, 1))
    val imageView: RoundedRotateImageView by lazy(CardImageViewFinder(this, 1))

    fun setImageBitmap(bitmap: Bitmap?) = imageView.setImageBitmap(bitmap)

    fun setImageResource(@DrawableRes imageResId: Int) = imageView.setImageResource(imageResId)
}
