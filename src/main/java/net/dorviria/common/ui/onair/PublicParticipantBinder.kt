/*
 * Fills a public participant row. The participant's icon supplies the profile picture and an
 * optional role badge, then the name and company text are set. Owner and Speaker icons show both
 * picture and badge, and Participant shows only the picture. HiddenUserIcon shows the no-image
 * placeholder without a badge.
 */
package net.dorviria.common.ui.onair

import android.view.View
import net.dorviria.domain.user.UserIcon
import onair4.EventParticipant
import onair4.OnAirIcon
import app.usericon.UserIconHolder
import app.cardimage.setTextOrInvisible

class PublicParticipantBinder(private val participantIconBinder: UserIconHolder) {
    fun bind(viewHolder: ParticipantItemBinding.PublicParticipantBinding, item: EventParticipant.Public) {
        val iconImageView = viewHolder.userIcon
        // The picture loader comes from the injected UserIconHolder, and every branch below passes
        // it a null listener.
        val userIconImageBinder = participantIconBinder.userIconImageBinder

        // A null resource hides the badge and clears its drawable, so a reused row keeps no
        // earlier participant's badge. Any other value shows it.
        fun setParticipantTypeIcon(onAirIconResId: Int?) {
            viewHolder.participantTypeIcon.apply {
                when (onAirIconResId) {
                    null -> {
                        visibility = View.GONE
                        setImageDrawable(null)
                    }
                    else -> {
                        visibility = View.VISIBLE
                        setImageResource(onAirIconResId)
                    }
                }
            }
        }

        // Every branch sets the badge state explicitly, so the hidden-or-shown result never
        // depends on what the row displayed before.
        when (val icon = item.icon) {
            is OnAirIcon.Owner -> {
                userIconImageBinder.bindProfileIcon(iconImageView, icon.userIcon, null)
                setParticipantTypeIcon(icon.iconRes)
            }
            is OnAirIcon.Speaker -> {
                userIconImageBinder.bindProfileIcon(iconImageView, icon.userIcon, null)
                setParticipantTypeIcon(icon.iconRes)
            }
            is OnAirIcon.Participant -> {
                userIconImageBinder.bindProfileIcon(iconImageView, icon.userIcon, null)
                setParticipantTypeIcon(onAirIconResId = null)
            }
            // UserIcon.NoImage is bound in place of a user picture, since this icon carries no
            // user image of its own.
            OnAirIcon.HiddenUserIcon ->
                userIconImageBinder.bindProfileIcon(
                    iconImageView,
                    uiDisplayIcon = UserIcon.NoImage,
                    listener = null,
                ).also { setParticipantTypeIcon(onAirIconResId = null) }
        }

        viewHolder.name.text = item.name
        viewHolder.companyName.setTextOrInvisible(item.companyName)
    }
}
