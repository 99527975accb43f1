/*
 * Immutable row pairing a skill tag with its count, icon and name.
 */
package app.tagging

import imageloading.LoadableImage
import net.dorviria.domain.skill.SkillTag
import tag.TagName

data class GalriLiaItem(val skillTagID: SkillTag, val personCount: Int, val icon: LoadableImage.LoadableImageByUrl, val tagName: TagName.SkillTag)
