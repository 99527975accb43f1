/*
 * Realm-persisted company record keyed by id, holding name, industry, image URL and a rank.
 */
package app.data.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CompanyRealm : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var name: String = ""

    var industryName: String = ""

    var imageUrl: String = ""

    var rank: Long = 0
}
