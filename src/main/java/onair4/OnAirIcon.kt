/*
 * Describes which icon to draw for an on-air user: participants show only their user icon, owners
 * and speakers pair their user icon with a fixed badge drawable, and hidden users get only a fixed
 * drawable.
 */
package onair4

import androidx.annotation.DrawableRes
import net.dorviria.R
import net.dorviria.domain.user.UserIcon

sealed class OnAirIcon {
    data class Participant(val userIcon: UserIcon) : OnAirIcon()

    data class Owner(val userIcon: UserIcon) : OnAirIcon() {
        @DrawableRes
        val iconRes: Int = R.drawable.icon_onair_owner
    }

    data class Speaker(val userIcon: UserIcon) : OnAirIcon() {
        @DrawableRes
        val iconRes: Int = R.drawable.icon_onair_speaker
    }

    object HiddenUserIcon : OnAirIcon() {
        @DrawableRes
        val iconRes: Int = R.drawable.icon_onair_hidden_user
    }
}
