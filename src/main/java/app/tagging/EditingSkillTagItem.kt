/*
 * Holds one skill tag row in the editor: its id, its name and its selection status. The nested
 * status can flip between checked and unchecked, and each status maps onto an
 * EditingGalriLiaState.
 */
package app.tagging

import net.dorviria.domain.skill.SkillTagID
import tag.TagName

data class EditingSkillTagItem(
    val selectStatus: SelectStatus,
    val skillTagID: SkillTagID,
    val skillTagName: TagName.SkillTag,
) {
    enum class SelectStatus {
        UN_CHECKED,
        CHECKED,
        CHECKED_GRAY;

        fun reversed() = when (this) {
            UN_CHECKED -> CHECKED
            CHECKED -> UN_CHECKED
            // CHECKED_GRAY cannot be toggled and throws UnsupportedOperationException, so callers
            // must not call reversed() on it.
            CHECKED_GRAY -> throw UnsupportedOperationException("CHECKED_GRAY can't be reversed")
        }

        fun toEditingGalriLiaState() =
            when (this) {
                UN_CHECKED -> EditingGalriLiaState.NOT_TAGGED
                CHECKED -> EditingGalriLiaState.TAGGED
                CHECKED_GRAY -> EditingGalriLiaState.TAGGED_AND_CANT_EDIT
            }
    }
}
