package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class Node : RealmObject() {
    var id: Long = 0

    /**
     * Optional link to an EntryList; it stays null until assigned.
     */
    var parent: EntryList? = null

    /** The hasUnread column: newer posts than the stored ones arrived. */
    var isEnabled: Boolean = false

    /** The personId column (the timeline owner's id) is held in id. */
    var personId: Long
        get() = id
        set(value) { id = value }
}
