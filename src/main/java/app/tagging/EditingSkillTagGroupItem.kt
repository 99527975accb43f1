package app.tagging

import imageloading.LoadableImage
import net.dorviria.domain.skill.SkillTagGroupID
import tag.TagName

/**
 * タググループに関する情報を保持するデータ。
 *
 * @property isExpand 展開状態かどうかのフラグ
 */
data class EditingSkillTagGroupItem(
    val groupID: SkillTagGroupID,
    val groupName: TagName.SkillTag,
    val groupIcon: LoadableImage.LoadableImageByUrl,
    val isExpand: Boolean,
)
