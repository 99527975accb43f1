/*
 * Binds a checkable skill tag row. It shows the tag's display name, picks a checkbox drawable from
 * the selection state, and sets a click listener built from this binder and the item.
 */
package tag.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.MultiBranchClickListener
import app.tagging.EditingSkillTagItem
import net.dorviria.R
import net.dorviria.domain.skill.SkillTagID
import tag.resolveDisplayName

@StabilityInferred(parameters = 0)
class CheckableTagBinder(val actions: SelectStatusListener) {
    /**
     * The casts throw ClassCastException if the found views are not a TextView and an ImageView.
     */
    fun bind(viewHolder: TagViewHolder, item: EditingSkillTagItem) {
        (viewHolder.iconView.value as TextView).text = item.skillTagName.resolveDisplayName(viewHolder.nameView.value.context)
        (viewHolder.countView.value as ImageView).setImageResource(
            when (item.selectStatus) {
                EditingSkillTagItem.SelectStatus.UN_CHECKED -> R.drawable.list_action_un_checked
                EditingSkillTagItem.SelectStatus.CHECKED -> R.drawable.list_action_checked
                // when is used as an expression here, so it must cover every SelectStatus. A new
                // status needs its own drawable in this block.
                EditingSkillTagItem.SelectStatus.CHECKED_GRAY -> R.drawable.list_action_checked_gray
            }
        )
        viewHolder.nameView.value.setOnClickListener(MultiBranchClickListener(2, this, item))
    }

    interface SelectStatusListener {
        /**
         * Receives the tag id and the status the tag had when it was clicked.
         */
        fun changeSelectStatus(tagId: SkillTagID, currentStatus: EditingSkillTagItem.SelectStatus)
    }
}
