/*
 * Builds display items for the editing screens from domain skill tag groups and tags, copying
 * their IDs and their Japanese and English names.
 */
package app.galrilia

import android.content.Context
import app.tagging.EditingSkillTagGroupItem
import app.tagging.EditingSkillTagItem
import app.tagging.EditingGalriLiaState
import imageloading.LoadableImage
import net.dorviria.R
import net.dorviria.domain.skill.SkillTag
import tag.TagName

/**
 * The group icon URL comes from a string resource formatted with the group ID value. isOpen is
 * passed through unchanged.
 */
fun SkillTagGroup.toGroupItem(
    context: Context,
    isOpen: Boolean
) = EditingSkillTagGroupItem(
    id,
    TagName.SkillTag(
        name.japanese,
        name.english
    ),
    LoadableImage.LoadableImageByUrl(0, context.getString(R.string.url_skill_tag_icon_public, id.value)),
    isOpen
)

fun SkillTag.toTagItem(
    selectStates: EditingGalriLiaState?
) = EditingSkillTagItem(
    selectStatus = when (selectStates) {
      EditingGalriLiaState.TAGGED -> EditingSkillTagItem.SelectStatus.CHECKED
      EditingGalriLiaState.NOT_TAGGED -> EditingSkillTagItem.SelectStatus.UN_CHECKED
      EditingGalriLiaState.TAGGED_AND_CANT_EDIT -> EditingSkillTagItem.SelectStatus.CHECKED_GRAY
      // A tag with no recorded state is shown unchecked, the same as NOT_TAGGED.
      null -> EditingSkillTagItem.SelectStatus.UN_CHECKED
    },
    skillTagID = id,
    skillTagName = TagName.SkillTag(
        name.japanese,
        name.english
    )
)

/** The item builders above, under the object name their callers use. */
object SkillTagItemFactory {
    // Forwards to the SkillTag.toTagItem extension, so both call forms get the same status
    // mapping.
    fun toTagItem(skillTag: SkillTag, editingGalriLiaState: EditingGalriLiaState?) = skillTag.toTagItem(editingGalriLiaState)
}
