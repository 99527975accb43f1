/*
 * Realm container identified by key that holds an ordered list of PostMeta items.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Section : RealmObject(), Container {
    var key: String = ""
    var items: RealmList<PostMeta> = RealmList()
}
