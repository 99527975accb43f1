/*
 * Realm time slot stored in Session.slots, with start and end times, a name and a description.
 */
package app.model

import io.realm.RealmObject

open class Slot : RealmObject() {
    var startTime: Long = 0
    var endTime: Long = 0
    var name: String = ""
    var description: String = ""
}
