package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import lazy.LazyFactory
import net.dorviria.R

class CompetitorAndJoinedNewsViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val reactionView = LazyFactory.create { itemView.findViewById<View>(R.id.reaction_view) }
    /**
     * Unlike the plain View lookups above, these two are typed as LinearLayout and TextView. The
     * getters below expose them so callers need not unwrap .value.
     */
    @JvmField val messageContainerView = LazyFactory.create { itemView.findViewById<LinearLayout>(R.id.message_container) }
    @JvmField val cardTextView = LazyFactory.create { itemView.findViewById<TextView>(R.id.card_text) }
    val linearLayout: LinearLayout get() = messageContainerView.value
    val textView: TextView get() = cardTextView.value
}
