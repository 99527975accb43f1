/*
 * Defines the tag kinds shown to users. Each variant stores a typed id and builds its TagName from
 * the name text it receives.
 */
package tag

import imageloading.LoadableImage
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.solroria.SolroRiaId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId

// TagItemは1つのTagIdを持つ
sealed class TagItem {
    /**
     * Each variant narrows this to its own id type: LabelId, SolroRiaId or SkillTagID.
     */
    abstract val id: TagId
    abstract val tagName: TagName
    abstract val description: String
    abstract val isDeletable: Boolean

    data class MyTag(
        override val id: LabelId,
        private val name: String,
        override val description: String = "",
    ) : TagItem() {
        override val isDeletable = true
        /**
         * Computed once at construction. As a body property it is left out of the data class
         * equals, hashCode and copy, which use only id, name and description.
         */
        override val tagName = TagName.MyTag(name)
    }

    data class SolroRia(
        override val id: SolroRiaId,
        private val name: String,
    ) : TagItem() {
        override val description = ""
        override val isDeletable = true
        override val tagName = TagName.SolroRia(name)
    }

    /**
     * Unlike the other variants, deletability and description come from the caller, and the tag
     * name keeps both languages.
     */
    data class SkillTag2(
        override val id: SkillTagID,
        val icon: LoadableImage,
        override val isDeletable: Boolean,
        private val japaneseName: String,
        private val englishName: String,
        override val description: String,
    ) : TagItem() {
        override val tagName = TagName.SkillTag(japaneseName, englishName)
    }
}
