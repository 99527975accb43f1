/*
 * Binds a row for an attached tag: its description, its resolved tag name and its icon. rootView
 * is shown only when the tag is deletable, and it gets a click listener built from this binder and
 * the tag.
 */
package tag.ui

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import app.cardimage.setTextOrGone
import app.cardimage.setVisibleOrGone
import app.hiring.click.HiringTagClickListener
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import net.dorviria.R
import net.dorviria.domain.tag.TagId
import tag.TagItem
import tag.resolveDisplayName

@StabilityInferred(parameters = 0)
class TaggedItemBinder(
    private val context: Context,
    private val imageLoader: EightImageLoader,
    val actions: DeleteTagListener,
    actionLogger: ActionLogger
) {
    fun bind(viewHolder: TaggedViewHolder, tag: TagItem) {
        viewHolder.titleView.setTextOrGone(tag.description)
        (viewHolder.iconView.tag as? Clearable)?.clear()
        viewHolder.subtitleView.text = tag.tagName.resolveDisplayName(context)
        viewHolder.rootView.setVisibleOrGone(tag.isDeletable)
        viewHolder.rootView.setOnClickListener(HiringTagClickListener(1, this, tag))

        // The earlier image load is cleared for every tag before this branch runs. SkillTag2 loads
        // its icon and stores the request in the view tag, while MyTag and SolroRia show a fixed
        // drawable.
        when (tag) {
            is TagItem.SkillTag2 ->
                imageLoader.loadImageDefault(tag.icon, viewHolder.iconView).apply {
                    viewHolder.iconView.tag = this
                }
            is TagItem.MyTag, is TagItem.SolroRia ->
                viewHolder.iconView.setImageResource(R.drawable.ic_icon_my_tag_44)
        }
    }

    /**
     * Callback exposed through the public actions field.
     */
    interface DeleteTagListener {
        fun deleteTagTagging(tagId: TagId)
    }
}
