package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * Uses the base holder's default layout, so header, body and footer must exist there.
 */
class ServiceMessagePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    val header by lazy { itemView.findViewById<View>(R.id.header) }

    val body by lazy { itemView.findViewById<View>(R.id.body) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
