/*
 * Defines the Realm query that selects CardRecord rows whose id equals the owner's company id.
 * CompanyInfoStore watches this query for changes.
 */
package company

import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.CardRecord
import app.realm.RealmEntityStore

class CompanyRealmQuery(val owner: CompanyInfoStore): (RealmEntityStore, Realm) -> RealmResults<CardRecord> {

    /**
     * findAll returns a live result set, which is empty when no record matches.
     */
    override fun invoke(velriRio: RealmEntityStore, realm: Realm): RealmResults<CardRecord> {
        return realm.where(CardRecord::class.java)
                .equalTo("id", owner.companyId.rawValue)
                .findAll()
    }
}
