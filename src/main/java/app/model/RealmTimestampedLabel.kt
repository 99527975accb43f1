/*
 * Realm-stored label paired with a Long timestamp that defaults to zero.
 */
package app.model

import io.realm.RealmObject

open class RealmTimestampedLabel : RealmObject() {
    var timestamp: Long = 0
    var label: String = ""
}
