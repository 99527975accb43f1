package app.companylist

import io.realm.Realm
import kotlin.jvm.functions.Function2
import net.dorviria.datasource.realm.entity.Memo
import app.realm.RealmEntityStore

class ChangesetObservableQuery : Function2<RealmEntityStore, Realm, Any> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any {
        // Returns every stored memo as a live result set, empty when none exist.
        return realm.where(Memo::class.java).findAll()
    }
}
