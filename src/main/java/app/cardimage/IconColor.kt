/*
 * Maps each value to the drawable resource that setupActionBar sets as the up indicator.
 */
package app.cardimage

import androidx.annotation.DrawableRes
import net.dorviria.R

enum class IconColor(@DrawableRes val iconRes: Int) {
  DEFAULT(R.drawable.common_ic_arrow_color),
  BLUE(R.drawable.icon_close_blue_24)
}
