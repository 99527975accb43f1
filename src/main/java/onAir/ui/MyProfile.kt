/*
 * Immutable value that pairs a user's icon with a display name.
 */
package onair.ui

import net.dorviria.domain.user.UserIcon

data class MyProfile(
  val icon: UserIcon,
  val name: String,
)
