/*
 * Realm container identified by key that holds an ordered list of RealmFeedItem entries named
 * companies.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.RealmFeedItem

open class Group2 : RealmObject(), Container {
    var key: String = ""
    var companies: RealmList<RealmFeedItem> = RealmList()
}
