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

    var enabled: Boolean = false
}
