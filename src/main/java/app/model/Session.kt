/*
 * Realm session with a Long rank, a key, display texts and an ordered list of Slot entries.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Session : RealmObject() {
    var rank: Long = 0
    var key: String = ""
    var title: String = ""
    var subtitle: String = ""
    var body: String = ""
    var author: String = ""
    var slots: RealmList<Slot> = RealmList()
}
