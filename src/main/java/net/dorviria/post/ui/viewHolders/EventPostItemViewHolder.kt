package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * buttonView uses R.id.button, which DisplayCardAddPostItemViewHolder also looks up. Both inflate
 * post_item_frame, so renaming that id affects both holders.
 */
class EventPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val informationLinkContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link_container) }
    @JvmField val entryNumberView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_number) }
    @JvmField val informationLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link) }
    @JvmField val videoView = LazyFactory.create { itemView.findViewById<View>(R.id.video) }
    @JvmField val checkBoxView = LazyFactory.create { itemView.findViewById<View>(R.id.check_box) }
    @JvmField val buttonView = LazyFactory.create { itemView.findViewById<View>(R.id.button) }
}
