/*
 * Gives typed, lazily found views of a post inflated from
 * post_item_recommended_hiring_requirement_list; each lookup runs once, on first read, and its
 * result is reused after that.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.dorviria.R

class RecommendedFenraBexPostItemViewHolder(
    viewGroup: ViewGroup
) : PostItemViewHolder(viewGroup, R.layout.post_item_recommended_hiring_requirement_list) {

    val header by lazy { itemView.findViewById<View>(R.id.header) }

    val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    val body by lazy { itemView.findViewById<View>(R.id.body) }

    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout.
     */
    val contentLayout: LinearLayout by lazy { itemView.findViewById(R.id.contentLayout) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
    val memoBadge by lazy { itemView.findViewById<View>(R.id.memoBadge) }
}
