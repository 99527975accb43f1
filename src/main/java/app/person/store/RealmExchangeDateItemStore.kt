package app.person.store

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

/**
 * One person's exchange-date items: the person's Realm results (RealmQueryAction queries them by
 * personId), the entities read from them, the items built and those displayed.
 */
class RealmExchangeDateItemStore(val personId: PersonId) {
    var realmResults: RealmResults<PersonProfile>? = null
    var entities: List<*> = emptyList<Any>()
    var current: Any? = null
    var items: List<Any> = emptyList()
    var displayedItems: List<Any> = emptyList()
}
