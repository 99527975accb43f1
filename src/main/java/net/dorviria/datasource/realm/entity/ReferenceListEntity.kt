/*
 * Stores a Long id, a count and a RealmList of PersonProfile links as public @JvmField columns
 * with plain accessors.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject

open class ReferenceListEntity : RealmObject() {
    @JvmField var id: Long = 0
    /**
     * Written separately from items, so it can differ from items.size.
     */
    @JvmField var count: Int = 0
    @JvmField var items: RealmList<PersonProfile> = RealmList()

    fun getCount(): Int = count

    fun setCount(count: Int) {
        this.count = count
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getId(): Long = id

    fun getItems(): RealmList<PersonProfile> = items

    fun setItems(items: RealmList<PersonProfile>) {
        this.items = items
    }
}
