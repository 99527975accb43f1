/*
 * Shows an event's participants in a RecyclerView, with one row layout for public participants and
 * another for hidden ones. ListAdapter diffs submitted lists through ListItemDiffCallback.
 * getItemViewType turns each item into a ViewType ordinal, onCreateViewHolder maps that ordinal
 * back to the matching holder and binding, and onBindViewHolder casts the holder by the same item
 * kind before handing it to a binder.
 */
package net.dorviria.component.onair.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.ParticipantItemBinding
import net.dorviria.common.util.ListItemDiffCallback
import onair4.EventParticipant
import onair4.EventParticipant.HiddenParticipant
import onair4.EventParticipant.Public as PublicParticipant

/**
 * event の参加者 item の Adapter
 */
class EventDetailAdapter(
  public val publicParticipantBinder: EventDetailBinders,
  public val hiddenParticipantBinder: HiddenParticipantBinder,
) : ListAdapter<EventParticipant, EventDetailItemViewHolder>(ListItemDiffCallback()) {
  override fun getItemViewType(position: Int): Int {
    val entity: EventParticipant = getItem(position)
    return when (entity) {
      is PublicParticipant -> ViewType.PARTICIPANT_PUBLIC
      HiddenParticipant -> ViewType.PARTICIPANT_HIDDEN
    }.ordinal
  }

  override fun onBindViewHolder(holder: EventDetailItemViewHolder, position: Int) {
    val entity: EventParticipant = getItem(position)
    when (entity) {
      is PublicParticipant -> {
        // The cast holds because getItemViewType chose PARTICIPANT_PUBLIC for this same item, so
        // onCreateViewHolder built a ParticipantPublic.
        val vh = holder as EventDetailItemViewHolder.ParticipantPublic
        val binders = publicParticipantBinder
        // The listener is set again on every bind, so a recycled row opens the person of its
        // current item.
        vh.binding.root.setOnClickListener { binders.actions.openPersonDetail(entity.personId, entity.personKind) }
        binders.publicParticipantBinder.bind(vh.binding, entity)
      }
      is HiddenParticipant -> {
        holder as EventDetailItemViewHolder.ParticipantHidden
        hiddenParticipantBinder.bind(holder.binding, entity)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailItemViewHolder {
    // This reverses the ordinal from getItemViewType, so reordering ViewType keeps both sides in
    // step.
    return when (ViewType.entries[viewType]) {
      ViewType.PARTICIPANT_PUBLIC -> {
        EventDetailItemViewHolder.ParticipantPublic(ParticipantItemBinding.PublicParticipantBinding(parent))
      }
      ViewType.PARTICIPANT_HIDDEN -> {
        EventDetailItemViewHolder.ParticipantHidden(ParticipantItemBinding.HiddenParticipantBinding(parent))
      }
    }
  }

  public enum class ViewType {
    PARTICIPANT_PUBLIC,
    PARTICIPANT_HIDDEN
  }
}
