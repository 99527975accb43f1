/*
 * Holds three integer counters that start at zero; the setters store values as given, so nothing
 * here keeps unread or archived within total.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class CountsEntity : RealmObject() {
    private var total: Int = 0
    private var unread: Int = 0
    private var archived: Int = 0

    fun getTotal(): Int = total

    fun getUnread(): Int = unread

    fun getArchived(): Int = archived

    fun setTotal(total: Int) {
        this.total = total
    }

    fun setUnread(unread: Int) {
        this.unread = unread
    }

    fun setArchived(archived: Int) {
        this.archived = archived
    }
}
