package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import app.model.PostEntity
import io.realm.RealmList
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class EntryList : RealmObject() {
    var name: String = ""

    /**
     * Null marks no description, while name defaults to an empty string.
     */
    var description: String? = null

    var entries: RealmList<PostEntity> = RealmList<PostEntity>()
}
