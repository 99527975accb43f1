/*
 * Keeps a local copy of the selected tag ids, seeded from storage at construction. After every
 * add, remove or replace, it emits the full updated list to storage. The getAll method returns
 * this local copy rather than re-reading storage, and add appends without checking for duplicates.
 */
package label.selection

import net.dorviria.domain.tag.TagId
import tag.TagListProvider
import tag.TagRepository

class TagSelectionRepository<T : TagId>(
    private val storage: TagListProvider<T>,
) : TagRepository<T> {

    private var tagIds = storage.value

    override fun addAll(tagIds: List<T>) {
        this.tagIds = tagIds
        storage.emit(tagIds)
    }

    override fun add(tagId: T) {
        tagIds = tagIds + tagId
        storage.emit(tagIds)
    }

    override fun remove(tagId: T) {
        addAll(tagIds.filter { it != tagId })
    }

    override fun getAll(): List<T> =
        tagIds

}
