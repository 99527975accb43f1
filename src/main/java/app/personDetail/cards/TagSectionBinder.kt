/*
 * Binds a tag section header for one tag type. It sets whether the add button, the arrow and the
 * tag message show, picks a title from either a count or a title style, and fills a message that
 * lists tag names or says none exist. Add-button clicks go through ClickHandler mode 0 to
 * TagActions.editTagging. Root clicks go to MultiClickListener with mode 1, the item and this
 * binder.
 */
package app.personDetail.cards

import android.content.Context
import app.actionlog2.ActionLogger
import app.cardimage.setVisibleOrGone
import app.cardimage.setVisibleOrInvisible
import app.persondetail.CardDetailItem
import app.persondetail.CardDetailItem.TagListItem.TagType
import app.persondetail.CardDetailItem.TagListItem.TagHeader.TagHeaderTitle
import app.persondetail.CardDetailItem.TagListItem.TagHeader.TagHeaderTitle.TagCountTitle
import app.persondetail.CardDetailItem.TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle
import app.ui.click2.MultiClickListener
import net.dorviria.R

class TagSectionBinder(
    private val context: Context,
    val actions: TagActions,
    actionLogger: ActionLogger,
) {
    fun bind(viewHolder: CardActionViewHolder, item: CardDetailItem.TagListItem.TagHeader) {
        // Invisible rather than gone keeps the button's space in the header when adding is
        // disabled.
        viewHolder.actionButton.setVisibleOrInvisible(item.isEnableAdd)
        // The arrow is gone when there are no tags, and the message below is hidden while the
        // section is expanded.
        viewHolder.icon.setVisibleOrGone(item.tagNames.isNotEmpty())
        viewHolder.message.setVisibleOrGone(!item.isExpanded)

        viewHolder.icon.setImageResource(
            if (item.isExpanded) {
                R.drawable.icon_arrow_up
            } else {
                R.drawable.icon_arrow_down
            }
        )
        viewHolder.actionButton.setOnClickListener(ClickHandler(0, this, item))
        // Count titles use plurals with the count as both quantity and format argument. For
        // example, a SkillTag count of 3 picks the plural form for 3 and inserts 3 into it.
        viewHolder.description.text = when (val type = item.title) {
            is TagHeaderTitle.TagCountTitle -> when (type) {
                is TagCountTitle.SkillTag -> context.resources.getQuantityString(
                    R.plurals.people_details_skill_tag_section_header_title,
                    type.count,
                    type.count
                )

                is TagCountTitle.SolroRia -> context.resources.getQuantityString(
                    R.plurals.people_details_shared_tag_section_header_title,
                    type.count,
                    type.count
                )

                is TagCountTitle.MyTag -> context.resources.getQuantityString(
                    R.plurals.people_details_my_tag_section_header_title,
                    type.count,
                    type.count
                )
            }

            is TagHeaderTitle.TagTitleStyle -> when (type) {
                // Each title style maps to its own fixed empty-section string.
                TagTitleStyle.DefaultTagTitle -> context.getString(R.string.people_details_skill_tag_section_header_empty_title)
                TagTitleStyle.ProfileTagTitle -> context.getString(R.string.people_details_shared_tag_section_header_empty_title)
                TagTitleStyle.PlainTagTitle -> context.getString(R.string.people_details_my_tag_section_header_empty_title)
            }
        }
        // With tags present, the names are joined by the common separator string, so two names
        // become first, separator, second.
        viewHolder.message.text = if (item.tagNames.isNotEmpty()) {
            item.tagNames.joinToString(context.getString(R.string.common_separator))
        } else {
            when (item.tag) {
                TagType.SKILL -> {
                    // For skill tags, a section that allows adding shows its empty-section
                    // message; otherwise it shows the no-skill-tags string.
                    val emptyMessageResId =
                        if (item.isEnableAdd) R.string.people_details_skill_tag_section_header_empty_message
                        else R.string.no_skill_tags_found
                    context.getString(emptyMessageResId)
                }

                TagType.MY_TAG -> {
                    context.getString(R.string.people_details_my_tag_section_header_empty_message)
                }

                TagType.SHARED -> {
                    context.getString(R.string.people_details_shared_tag_section_header_empty_message)
                }
            }
        }
        viewHolder.root.setOnClickListener(MultiClickListener(1, item, this))
    }

    /**
     * Callbacks keyed by tag type that the header's owner supplies; the add button reaches
     * editTagging through ClickHandler.
     */
    interface TagActions {
        fun editTagging(tag: TagType)
        fun toggleShowAll(tag: TagType)
    }
}
