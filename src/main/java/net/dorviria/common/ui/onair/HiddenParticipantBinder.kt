/*
 * Fills a hidden-participant row with the fixed hidden-user icon and description text, both loaded
 * as resources through the context given at construction.
 */
package net.dorviria.common.ui.onair

import android.content.Context
import onair4.EventParticipant
import onair4.OnAirIcon

class HiddenParticipantBinder(private val context: Context) {
    fun bind(viewHolder: ParticipantItemBinding.HiddenParticipantBinding, item: EventParticipant.HiddenParticipant) {
        viewHolder.userIcon.setImageDrawable(context.getDrawable(OnAirIcon.HiddenUserIcon.iconRes))
        viewHolder.description.text = context.getString(EventParticipant.HiddenParticipant.textRes)
    }
}
