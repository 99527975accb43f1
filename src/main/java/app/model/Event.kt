/*
 * Realm event record with the same fields as Article; its Labeled label is also read straight from
 * note.
 */
package app.model

import io.realm.RealmObject

open class Event : RealmObject(), Labeled {
    var id: String = ""
    var timestamp: Long = 0
    var title: String = ""
    var body: String = ""
    var author: String = ""
    var place: String = ""
    var link: String = ""
    var note: String = ""

    /**
     * Computed on each read, with no backing field, so Realm keeps no label value apart from note.
     */
    final override val label: String
        get() = note
}
