/*
 * Rows for a skill tag group list: a content row holding a group, or an empty placeholder.
 */
package app.tagging

sealed class SkillTagGroupItem : SkillTagGroupRow {
    data class Content(override val group: EditingSkillTagGroupItem) : SkillTagGroupItem(),
        SkillTagGroupRow.GroupHolder
    object Empty : SkillTagGroupItem()
}
