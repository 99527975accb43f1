package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import app.model.PostEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@StabilityInferred(parameters = 0)
open class EntryList : RealmObject() {
    /** The list's key: the timelines and the feed find their list by it, and a save updates the list of that key. */
    @PrimaryKey
    var name: String = ""

    /**
     * Null marks no description, while name defaults to an empty string.
     */
    var description: String? = null

    var entries: RealmList<PostEntity> = RealmList<PostEntity>()

    /** The list's key (e.g. "ID_COMPANY_TIMELINE/<company>") is held in name. */
    var id: String
        get() = name
        set(value) { name = value }

    /** The next page's cursor is held in description. */
    var cursor: String?
        get() = description
        set(value) { description = value }
}
