/*
 * Realm post identified by key, with a timestamp, a title and an ordered list of TextEntity tags.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.TextEntity

open class Post : RealmObject(), Container {
    var key: String = ""
    var timestamp: Long = 0
    var title: String = ""
    var tags: RealmList<TextEntity> = RealmList()
}
