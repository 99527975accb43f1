package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * Lookups run on first read, so a missing url, preview or title id only shows up when that
 * property is accessed.
 */
class SharedLinkPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val url by lazy { itemView.findViewById<View>(R.id.url) }
    val preview by lazy { itemView.findViewById<View>(R.id.preview) }

    val title by lazy { itemView.findViewById<View>(R.id.title) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
