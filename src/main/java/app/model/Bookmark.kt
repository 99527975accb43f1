/*
 * Realm bookmark record with an id and a timestamp, and a Labeled label set to an empty string and
 * having no setter.
 */
package app.model

import io.realm.RealmObject

open class Bookmark : RealmObject(), Labeled {
    var id: String = ""
    var timestamp: Long = 0
    final override val label: String = ""
}
