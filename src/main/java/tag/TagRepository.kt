/*
 * Generic add, remove and read-all operations over tag ids of one type.
 */
package tag

import net.dorviria.domain.tag.TagId

interface TagRepository<T : TagId> {
    fun addAll(tags: List<T>)
    fun add(tag: T)
    fun remove(tag: T)
    fun getAll(): List<T>
}
