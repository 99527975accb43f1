/*
 * A Realm-stored named group holding an ordered list of schedule entities.
 */
package cache.model

import io.realm.RealmList
import io.realm.RealmObject

open class GroupEntity : RealmObject() {
    var name: String = ""
    var items: RealmList<ScheduleEntity> = RealmList()
}
