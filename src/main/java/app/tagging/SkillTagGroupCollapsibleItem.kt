/*
 * Rows for a collapsible skill tag group list: a content row holding a group, or a separator.
 */
package app.tagging

sealed class SkillTagGroupCollapsibleItem : SkillTagGroupRow {
    data class Content(override val group: EditingSkillTagGroupItem) : SkillTagGroupCollapsibleItem(),
        SkillTagGroupRow.GroupHolder
    object Separator : SkillTagGroupCollapsibleItem()
}
