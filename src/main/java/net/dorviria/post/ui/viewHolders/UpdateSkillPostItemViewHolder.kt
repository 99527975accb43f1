/*
 * Lazily finds the views of a skill-update post inflated from post_item_update_skill_list. Because
 * footer and skillList are typed LinearLayout, their ids must name LinearLayouts in that layout.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import net.dorviria.R

class UpdateSkillPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_update_skill_list) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val body by lazy { itemView.findViewById<View>(R.id.body) }
    val footer by lazy { itemView.findViewById<LinearLayout>(R.id.footer) }

    val skillList by lazy { itemView.findViewById<LinearLayout>(R.id.skill_list) }
    val skillLabel by lazy { itemView.findViewById<View>(R.id.skill_label) }
}
