/*
 * Realm category with an optional icon URL, a name and an ordered list of CategoryItem children.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Category : RealmObject() {
    var iconUrl: String? = null
    var name: String = ""
    var children: RealmList<CategoryItem> = RealmList()
}
