/*
 * Replaces all stored stamp packages with the given list: the whole RealmStampPackage table is
 * deleted first, then the list is written.
 */
package app.stamp.repository

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmStampPackage

class SaveStampsTransaction(
    private val stamps: ArrayList<RealmStampPackage>
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        realm.delete(RealmStampPackage::class.java)
        realm.copyToRealmOrUpdate(stamps)
    }
}
