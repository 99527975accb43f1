/*
 * Wraps each row binding in a RecyclerView holder built on the binding's root, so the adapter can
 * cast a holder back to its binding.
 */
package net.dorviria.common.ui.onair

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class OnAirParticipantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Public(val value: ParticipantItemBinding.PublicParticipantBinding): OnAirParticipantViewHolder(value.root)
    class Hidden(val value: ParticipantItemBinding.HiddenParticipantBinding): OnAirParticipantViewHolder(value.root)
}
