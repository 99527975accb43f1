/*
 * Builds the Realm query behind PersonIdStateProvider's change-set observable. It selects the
 * PersonProfile rows whose personIdRaw equals the id from the provider's repository and returns
 * them as RealmResults.
 */
package app.person.data

import io.realm.Realm
import app.realm.RealmEntityStore
import app.chat.RealmQueries
import net.dorviria.datasource.realm.entity.PersonProfile

class PersonQueryFunction(
    val personIdHolder: PersonIdStateProvider,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The id is read from myRepo each time this runs, not once at construction.
        val query =
            RealmQueries
                .execute(
                    p1 as RealmEntityStore,
                    "\$this\$asChangesetObservable",
                    p2 as Realm,
                    "it",
                    PersonProfile::class.java,
                ).equalTo("personIdRaw", personIdHolder.myRepo.getMyPersonId())
        // findAll runs the query at once and returns the results.
        val results = query.findAll()
        return results
    }
}
