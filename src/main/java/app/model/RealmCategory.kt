/*
 * Realm-stored category with tag groups in items and categories in entries; itemCount and
 * entryCount are stored fields, not computed from those lists.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmCategory : RealmObject(), Container {
    open var name: kotlin.String = ""
    open var items: RealmList<RealmTagGroup> = RealmList()
    open var itemCount: Int = 0
    open var entries: RealmList<Category> = RealmList()
    open var entryCount: Int = 0
    open var description: kotlin.String = ""
}
