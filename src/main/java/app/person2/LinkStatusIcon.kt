/*
 * Picks the drawable shown for a person's link state; only EIGHT_USER relations get a real icon.
 */
package app.person2

import androidx.annotation.DrawableRes
import enums.UserRelation
import net.dorviria.R

enum class LinkStatusIcon(
  @param:DrawableRes val iconResId: Int,
) {
  LINKED(R.drawable.icon_eight_blue),
  NOT_LINKED(R.drawable.icon_eight_light_gray),
  /**
   * NONE carries 0 in place of a drawable resource id.
   */
  NONE(0),
  ;

  companion object {
    fun resolve(
      kind: UserRelation,
      isLinked: Boolean,
    ): LinkStatusIcon =
      if (kind != UserRelation.EIGHT_USER) {
        NONE
      } else {
        if (isLinked) LINKED else NOT_LINKED
      }
  }
}
