package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmList
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
internal open class ItemGroup : RealmObject() {
    /**
     * Realm needs an open class with a no-argument constructor.
     */
    var name: String = ""

    /**
     * The element type is nullable, so readers must handle null entries.
     */
    var items: RealmList<JobEntity?> = RealmList()

    /** The company whose hiring requirements these are (the companyId column), held in name. */
    val companyId: String get() = name
}
