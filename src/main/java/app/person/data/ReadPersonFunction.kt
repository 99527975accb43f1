/*
 * Converts the entity the store finds in a Realm to a PersonProfileId; PersonIdStateProvider.value
 * runs it when no id is cached.
 */
package app.person.data

import io.realm.Realm
import app.realm.RealmEntityStore

class ReadPersonFunction(
    val personIdHolder: PersonIdStateProvider,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val store = p1 as RealmEntityStore
        val realm = p2 as Realm
        val entity = store.findAllEntities(realm)
        return PersonIdStateProvider.profileSourceOf(entity)
    }
}
