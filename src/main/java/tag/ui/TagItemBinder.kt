/*
 * Binds a tag group header row: the group icon, the resolved group name, and an arrow turned to
 * show whether the group is expanded.
 */
package tag.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.tagging.EditingSkillTagGroupItem
import tag.resolveDisplayName

@StabilityInferred(parameters = 0)
class TagItemBinder(
    private val imageLoader: EightImageLoader
) {
    fun bind(viewHolder: ActionViewHolder, item: EditingSkillTagGroupItem) {
        (viewHolder.iconView.value.tag as? Clearable)?.clear()
        // Any earlier load stored in the icon's tag is cleared first. The new load is stored there
        // so the next bind can clear it.
        imageLoader.loadImageDefault(item.groupIcon, viewHolder.iconView.value as ImageView).apply {
            viewHolder.iconView.value.tag = this
        }
        (viewHolder.titleView.value as TextView).apply {
            text = item.groupName.resolveDisplayName(context)
        }
        // Rotation is set in both cases, so a value from an earlier bind never carries over.
        viewHolder.arrowView.value.rotation = if (item.isExpand) 180f else 0f
    }
}
