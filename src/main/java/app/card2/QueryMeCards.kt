/*
 * Fetches all PersonProfile rows whose personKindRaw matches UserRelation.ME's raw value. The
 * store argument is ignored, and no match gives empty results.
 */
package app.card2

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import enums.UserRelation
import net.dorviria.datasource.realm.entity.PersonProfile

class QueryMeCards : (RealmEntityStore, Realm) -> RealmResults<PersonProfile> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<PersonProfile> =
        realm.where(PersonProfile::class.java)
            .equalTo("personKindRaw", UserRelation.ME.rawValue)
            .findAll()
}
