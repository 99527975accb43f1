/*
 * Resizes this view's layout params so its image fits inside the parent, minus padding on each
 * side, while keeping the drawable's aspect ratio.
 */
package ui.image

import android.view.ViewGroup
import net.dorviria.common.ui.views.DorviRiaView

fun DorviRiaView.fitImageToParent(padding: Int) {
    val imageSize = imageView.drawable.let { drawable ->
        drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
    }
    val parent = parent as ViewGroup
    val parentWidth = parent.width - padding * 2
    val parentHeight = parent.height - padding * 2
    val imageLayoutParams = layoutParams

    // An image wider than the parent fills the width, otherwise the height; for example, a 400x200
    // drawable (ratio 2.0) in a 320x480 parent with padding 10 gets 300 by 150.
    if (imageSize > parentWidth.toFloat() / parentHeight) {
        imageLayoutParams.width = parentWidth
        imageLayoutParams.height = (parentWidth / imageSize).toInt()
    } else {
        imageLayoutParams.height = parentHeight
        imageLayoutParams.width = (parentHeight * imageSize).toInt()
    }

    layoutParams = imageLayoutParams
}
