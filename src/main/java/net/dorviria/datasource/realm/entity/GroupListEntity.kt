/*
 * Stores a list of PersonProfile links with a count, an active flag and a priority that starts at
 * 1 rather than 0.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject

open class GroupListEntity : RealmObject() {
    @JvmField var count: Int = 0
    @JvmField var active: Boolean = false
    @JvmField var groups: RealmList<PersonProfile> = RealmList()
    @JvmField var priority: Int = 1

    fun getCount(): Int = count

    fun setCount(count: Int) {
        this.count = count
    }

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun getGroups(): RealmList<PersonProfile> = groups

    fun setGroups(groups: RealmList<PersonProfile>) {
        this.groups = groups
    }

    fun getPriority(): Int = priority

    fun setPriority(priority: Int) {
        this.priority = priority
    }
}
