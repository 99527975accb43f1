/*
 * Realm document identified by key, with a name, ordered RealmSummaryItem attachments, a verified
 * flag that starts false, and a priority.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Document : RealmObject(), Container {
    var key: String = ""
    var name: String = ""
    var attachments: RealmList<RealmSummaryItem> = RealmList()
    var verified: Boolean = false
    var priority: Int = 0
}
