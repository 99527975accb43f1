/*
 * A tag label entry is either a tag id with its label text or a placeholder that carries no data.
 */
package tag

sealed interface TagLabel<TagIdType : net.dorviria.domain.tag.TagId> {
    data class Content<TagIdType : net.dorviria.domain.tag.TagId>(
        val tagId: TagIdType,
        val labelName: String
    ) : TagLabel<TagIdType>

    class Placeholder<TagIdType : net.dorviria.domain.tag.TagId> : TagLabel<TagIdType>
}
