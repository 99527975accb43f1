/*
 * Rows for a tag list: one row per skill tag, plus a header and a footer.
 */
package app.tagging

import tag.TagItem

sealed class TagListItem {
    data class Content(
        val tag: TagItem.SkillTag2
    ) : TagListItem()

    object Header : TagListItem()
    object Footer : TagListItem()
}
