/*
 * Realm profile identified by key, with an active flag that starts false, several display strings,
 * ordered TextEntity tags, a count and a rank. Every string field is non-null and starts empty.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.TextEntity

open class Profile2 : RealmObject(), Container {
    var active: Boolean = false
    var key: String = ""
    var title: String = ""
    var subtitle: String = ""
    var body: String = ""
    var author: String = ""
    var link: String = ""
    var place: String = ""
    var tags: RealmList<TextEntity> = RealmList()
    var count: Int = 0
    var rank: Int = 0
}
