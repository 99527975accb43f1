/*
 * Realm-persisted group keyed by a string id, with a label, a title and an ordered list of
 * listings.
 */
package app.data.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ValviLiaGroup : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var label: String = ""

    var title: String = ""

    var notices: RealmList<CompanyValviLiaRealm> = RealmList()
}
