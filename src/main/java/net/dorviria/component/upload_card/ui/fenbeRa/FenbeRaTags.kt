/*
 * Models the tag state as either a placeholder with no tags or a list of tags.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import androidx.annotation.Size

sealed interface FenbeRaTags {
    object PlaceHolderTags : FenbeRaTags {
        /**
         * Equality accepts any PlaceHolderTags instance, and the fixed hash code keeps hashing
         * consistent with that.
         */
        override fun equals(other: Any?): Boolean = this === other || other is PlaceHolderTags

        override fun hashCode(): Int = 374266886

        override fun toString(): String = "PlaceHolder"
    }

    data class TagsState(@Size(min = 1) val tags: List<String>) : FenbeRaTags {
        override fun toString(): String = "Tags(tags=$tags)"
    }
}
