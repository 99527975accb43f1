/*
 * Realm row grouping ContactRecord entries under a listId; PostSection holds these rows.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class PostList : RealmObject() {
    var listId: String = ""
    var posts: RealmList<ContactRecord> = RealmList()
}
