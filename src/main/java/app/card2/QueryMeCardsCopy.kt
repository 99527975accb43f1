/*
 * Returns all PersonProfile records with personKindRaw equal to UserRelation.ME.rawValue, read
 * from the given Realm only. The store argument is unused, and the result can be empty.
 */
package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import enums.UserRelation
import net.dorviria.datasource.realm.entity.PersonProfile

class QueryMeCardsCopy : (RealmEntityStore, Realm) -> RealmResults<PersonProfile> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<PersonProfile> =
        realm.where(PersonProfile::class.java)
            .equalTo("personKindRaw", UserRelation.ME.rawValue)
            .findAll()
}
