/*
 * Defines the two row holders that EventDetailAdapter creates. Each keeps its participant binding
 * and passes the binding's root view to RecyclerView.ViewHolder.
 */
package net.dorviria.component.onair.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.common.ui.onair.ParticipantItemBinding

abstract class EventDetailItemViewHolder(
  view: View,
) : RecyclerView.ViewHolder(view) {
  public class ParticipantHidden(
    public val binding: ParticipantItemBinding.HiddenParticipantBinding,
  ) : EventDetailItemViewHolder(binding.root)

  public class ParticipantPublic(
    public val binding: ParticipantItemBinding.PublicParticipantBinding,
  ) : EventDetailItemViewHolder(binding.root)
}
