package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

/** A company's stored timeline: its post list (owner) and whether newer posts arrived. */
open class PersistPostEntryList : RealmObject() {
    var companyId: String = ""

    var owner: EntryList = EntryList()

    /** Newer posts than the stored ones arrived. */
    var isEnabled: Boolean = false
}
