/*
 * Models tag list rows for one tag id type: an empty row, or a content row with id, name and
 * count. Content rows use generated data-class equality; separate empty-row instances are never
 * equal.
 */
package app.label.ui

import net.dorviria.domain.tag.TagId

public sealed class TagItem<TagIdType:TagId> {
    public class TagItemEmpty<TagIdType:TagId>():TagItem<TagIdType>()
    public data class TagItemContent<TagIdType:TagId>(
        val labelId: TagIdType,
        val labelName: String,
        val count: Int
    ): TagItem<TagIdType>() {
        override fun toString(): String {
            return "Content(labelId=$labelId, labelName=$labelName, count=$count)"
        }
    }
}
