/*
 * Small Realm container that holds only a key and a timestamp, defaulting to empty and zero.
 */
package app.model

import io.realm.RealmObject

open class Reminder : RealmObject(), Container {
    var key: String = ""
    var timestamp: Long = 0
}
