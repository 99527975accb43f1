/*
 * A Realm-stored named category holding an ordered list of profile entities.
 */
package cache.model

import io.realm.RealmList
import io.realm.RealmObject

open class CategoryEntity : RealmObject() {
    var name: String = ""
    var list: RealmList<ProfileEntity> = RealmList()
}
