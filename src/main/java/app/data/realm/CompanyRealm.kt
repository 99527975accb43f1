package app.data.realm

import io.realm.RealmObject

/**
 * Realm models must be open so Realm can subclass them.
 */
open class CompanyRealm : RealmObject() {
    var id: Long = 0

    var name: String = ""

    var industryName: String = ""

    var imageUrl: String = ""

    var rank: Long = 0
}
