/*
 * Maps each arrow color option to its left-arrow drawable resource.
 */
package app.cardimage

import androidx.annotation.DrawableRes
import net.dorviria.R

enum class ArrowColor(@DrawableRes val iconRes: Int) {
    WHITE(R.drawable.icon_android_arrow_left_white),
    BLUE(R.drawable.icon_android_arrow_left_blue)
}
