/*
 * Fetches every stored Memo row from the given Realm as RealmResults; the entity store argument
 * plays no part in the query.
 */
package app.companylist

import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Memo
import app.realm.RealmEntityStore

class ChangesetObservableQuery : (RealmEntityStore, Realm) -> RealmResults<Memo> {

    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<Memo> {
        return realm.where(Memo::class.java).findAll()
    }
}
