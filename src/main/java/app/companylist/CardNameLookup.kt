/*
 * Pairs each CompanyPersons entry with the ownerName of the CardRecord whose id equals its
 * companyId.
 */
package app.companylist

import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord
import app.realm.RealmEntityStore
import app.db.CompanyPersons

class CardNameLookup(
    private val cardRefs: ArrayList<CompanyPersons>,
    private val owner: CompanyListSource
) : (RealmEntityStore, Realm) -> List<Pair<CompanyPersons, String>> {
    override fun invoke(store: RealmEntityStore, realm: Realm): List<Pair<CompanyPersons, String>> {
        return cardRefs.mapNotNull { cardRef ->
            val companyId = cardRef.companyId
            // An entry is dropped when no CardRecord matches or its ownerName is null.
            realm.where(CardRecord::class.java)
                .equalTo("id", companyId)
                .findFirst()
                ?.ownerName
                ?.let { cardRef to it }
        }
    }
}
