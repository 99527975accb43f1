/*
 * Realm comment record stored in Album.items; body is nullable, and the other text fields default
 * to empty strings.
 */
package app.model

import io.realm.RealmObject

open class Comment : RealmObject() {
    var title: String = ""
    var label: String = ""
    var body: String? = null
    var author: String = ""
    var timestamp: Long = 0
}
