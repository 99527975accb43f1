/*
 * A rounded image view with a fixed 1dp border in very light gray and a 2dp corner radius, set in
 * code rather than read from attributes. Padding equal to the border width insets the image by
 * that width on every side.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import app.util4.DimensionUtils
import net.dorviria.R

class CompanyIconView : RoundedImageView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Both sizes are converted from dp to pixels for the current display density.
        val borderWidth = DimensionUtils.dpToPx(context, 1)
        val radius = DimensionUtils.dpToPx(context, 2)
        cornerRadius = radius.toFloat()
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        this.borderWidth = borderWidth.toFloat()
        borderColor = ContextCompat.getColor(context, R.color.very_light_gray) }}
