/*
 * Two Realm read functions: one gets a person entity's canDeleteMyCard flag, and the other gets
 * the priority of one Category row.
 */
package person.profile

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.person.PersonId

class RealmReadFunction(
    private val personId: PersonId
) : (RealmEntityStore, Realm) -> Boolean? {
    override fun invoke(
        velriRio: RealmEntityStore,
        realm: Realm
    ): Boolean? {
        // The result is null when no entity matches the id, so a missing person is distinct from
        // false.
        return velriRio
            .findEntityByLongValue(realm, personId.value)
            ?.canDeleteMyCard
    }
}

class RealmReadFunctionEvenImpl : (RealmEntityStore, Realm) -> Int {
    override fun invoke(
        store: RealmEntityStore,
        realm: Realm
    ): Int {
        // Falls back to 0 when no Category with this id exists, so 0 can mean either a stored
        // priority of 0 or a missing row.
        return realm
            .where(Category::class.java)
            .equalTo("id", "ID_GLOBAL_SEARCH_RESULT")
            .findFirst()
            ?.priority
            ?: 0
    }
}
