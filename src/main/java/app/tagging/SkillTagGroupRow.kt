/*
 * Common type for skill tag group rows; GroupHolder marks rows that carry a group.
 */
package app.tagging

sealed interface SkillTagGroupRow {
    interface GroupHolder {
      val group: EditingSkillTagGroupItem
    }
}
