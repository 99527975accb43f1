/*
 * Realm transaction that replaces every stored KeyValueEntity with the given countries; deleting
 * first drops entries missing from the new list, which copyToRealmOrUpdate would otherwise keep.
 */
package app.country3

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.KeyValueEntity
import kotlin.jvm.functions.Function2

internal class SaveCountriesTransaction(
    private val countries: ArrayList<KeyValueEntity>
) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.delete(KeyValueEntity::class.java)
        realm.copyToRealmOrUpdate(countries)
    }
}
