package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import lazy.LazyFactory
import net.dorviria.R

/**
 * Inflates post_item_targeting_hiring_requirement instead of the default frame, so every id below
 * must exist in that layout.
 */
class FenraBexPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_targeting_hiring_requirement) {
    @JvmField val postCardView = LazyFactory.create { itemView.findViewById<View>(R.id.post_card) }
    @JvmField val fenraBexView = LazyFactory.create { itemView.findViewById<View>(R.id.hiring_requirement) }
    @JvmField val thumbnailView = LazyFactory.create { itemView.findViewById<ImageView>(R.id.image_view) }
    @JvmField val tagTextView = LazyFactory.create { itemView.findViewById<View>(R.id.tag) }
    @JvmField val companyTextView = LazyFactory.create { itemView.findViewById<View>(R.id.company) }
    @JvmField val salaryTextView = LazyFactory.create { itemView.findViewById<View>(R.id.salary) }
    /**
     * The thumbnail is found under R.id.image_view, and this getter exposes it typed as ImageView.
     */
    val imageView: ImageView get() = thumbnailView.value
}
