package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@StabilityInferred(parameters = 0)
open class Category : RealmObject() {
    /** The holder's id ("ID_GLOBAL_SEARCH_RESULT", ...): copyToRealmOrUpdate replaces the holder of the same id. */
    @PrimaryKey
    var title: String = ""

    var priority: Int = 0

    /** The id column is held in title. */
    var id: String
        get() = title
        set(value) { title = value }

    /**
     * Unlike ItemGroup.items, elements here are non-null.
     */
    var items: RealmList<PersonProfile> = RealmList()
}
