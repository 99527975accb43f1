/*
 * Realm venue identified by key, with an optional JobEntity address and an optional CardRecord
 * location, both null until set.
 */
package app.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.JobEntity

open class Venue : RealmObject(), Container {
    var key: String = ""
    var address: JobEntity? = null
    var location: CardRecord? = null
}
