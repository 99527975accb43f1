/*
 * Plain Realm record for a badge: a name, a timestamp, a priority and a count, all defaulting to
 * empty or zero.
 */
package app.model

import io.realm.RealmObject

open class Badge : RealmObject() {
    var name: String = ""
    var timestamp: Long = 0
    var priority: Int = 0
    var count: Int = 0
}
