/*
 * Shows event participants in a RecyclerView with two row kinds. getItemViewType maps each
 * participant to an enum ordinal, onCreateViewHolder turns that number back into the matching
 * holder and binding, and onBindViewHolder passes the holder's binding and the item to the public
 * or hidden binder. The adapter reads the supplied list directly by position.
 */
package net.dorviria.common.ui.onair

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import onair4.EventParticipant

class ParticipantListAdapter(
    private val items: ArrayList<EventParticipant>,
    private val publicParticipantBinder: PublicParticipantBinder,
    private val hiddenParticipantBinder: HiddenParticipantBinder,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: a HiddenParticipant at position 3 gives HIDDEN, ordinal 1, which onCreateViewHolder
     * resolves back through entries[1].
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = when (item) {
            is EventParticipant.Public -> ParticipantViewType.PUBLIC
            // HiddenParticipant is matched by equality with that single value, while
            // onBindViewHolder uses an is check.
            EventParticipant.HiddenParticipant -> ParticipantViewType.HIDDEN
        }
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder was created for this item's view type; a mismatch throws
        // ClassCastException.
        val viewHolder = holder as OnAirParticipantViewHolder
        val item = items[position]
        when (item) {
            is EventParticipant.Public -> {
                val binding = (viewHolder as OnAirParticipantViewHolder.Public).value
                publicParticipantBinder.bind(binding, item)
            }
            is EventParticipant.HiddenParticipant -> {
                val binding = (viewHolder as OnAirParticipantViewHolder.Hidden).value
                hiddenParticipantBinder.bind(binding, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // entries[viewType] reverses ordinal, so both ends share one enum order; a number outside
        // it throws IndexOutOfBoundsException.
        return when (ParticipantViewType.entries[viewType]) {
            ParticipantViewType.PUBLIC ->
                OnAirParticipantViewHolder.Public(ParticipantItemBinding.PublicParticipantBinding(parent))
            ParticipantViewType.HIDDEN ->
                OnAirParticipantViewHolder.Hidden(ParticipantItemBinding.HiddenParticipantBinding(parent))
        }
    }

    enum class ParticipantViewType {
        PUBLIC,
        HIDDEN,
    }
}
