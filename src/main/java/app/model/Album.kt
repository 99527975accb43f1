/*
 * Realm-stored album, identified by key, that holds an ordered list of Comment objects and a
 * title.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Album : RealmObject(), Container {
    var key: String = ""
    var items: RealmList<Comment> = RealmList()
    var title: String = ""
}
