/*
 * Realm entry stored in Category.children, with an optional icon URL, a name and an optional
 * ContactRecord detail.
 */
package app.model

import io.realm.RealmObject

open class CategoryItem : RealmObject() {
    var iconUrl: String? = null
    var name: String = ""
    var detail: ContactRecord? = null
}
