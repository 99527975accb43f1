/*
 * Realm row pairing a numeric version with a string tag.
 */
package app.model

import io.realm.RealmObject

open class PostMeta : RealmObject() {
    var version: Long = 0L
    var tag: String = ""
}
