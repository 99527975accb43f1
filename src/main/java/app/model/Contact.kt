/*
 * Realm contact identified by key, with display texts, a count, a rank and a URL; url is the only
 * nullable field.
 */
package app.model

import io.realm.RealmObject

open class Contact : RealmObject(), Container {
    var key: String = ""
    var label: String = ""
    var title: String = ""
    var subtitle: String = ""
    var count: Int = 0
    var body: String = ""
    var url: String? = null
    var rank: Int = 0
}
