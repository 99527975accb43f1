/*
 * Realm record with Session's rank, key, subtitle, body and author fields, but without its title
 * or slots.
 */
package app.model

import io.realm.RealmObject

open class SessionSummary : RealmObject() {
    var rank: Long = 0
    var key: String = ""
    var subtitle: String = ""
    var body: String = ""
    var author: String = ""
}
