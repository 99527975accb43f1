package app.realm2

import app.company3.UpdateId
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Memo as CompaniesUpdateNotice

/** Removes the stored update notice with this id, once the server has deleted it. */
class UpdateIdAction(private val updateId: UpdateId) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.executeTransaction {
            it.where(CompaniesUpdateNotice::class.java).equalTo("id", updateId.value).findAll().deleteAllFromRealm()
        }
    }
}
