package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * All six ids resolve inside the default post_item_frame layout. Each field is a LazyFactory
 * wrapper, so callers reach the view through .value.
 */
class DisplayCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val linkView = LazyFactory.create { itemView.findViewById<View>(R.id.link) }
    @JvmField val buttonView = LazyFactory.create { itemView.findViewById<View>(R.id.button) }
    @JvmField val imageView = LazyFactory.create { itemView.findViewById<View>(R.id.image) }
    @JvmField val containerView = LazyFactory.create { itemView.findViewById<View>(R.id.container) }
    @JvmField val frameView = LazyFactory.create { itemView.findViewById<View>(R.id.frame) }
    @JvmField val stubView = LazyFactory.create { itemView.findViewById<View>(R.id.stub) }
}
