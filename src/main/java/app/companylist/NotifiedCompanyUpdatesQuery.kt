/*
 * Reads Memo records sorted newest first by notifiedAt and maps each into an UpdatedCompany
 * carrying its id, company id and message. With no records it returns an empty list.
 */
package app.companylist

import io.realm.Realm
import io.realm.Sort
import net.dorviria.datasource.realm.entity.Memo
import net.dorviria.domain.company.CompanyId
import app.company3.UpdateId
import app.companylist.CompanyListSource.CompanyListItem.UpdatedCompany
import app.realm.RealmEntityStore

/**
 * Turns the stored company update notices into UpdatedCompany items.
 */
class NotifiedCompanyUpdatesQuery : (RealmEntityStore, Realm) -> List<UpdatedCompany> {
    override fun invoke(store: RealmEntityStore, realm: Realm): List<UpdatedCompany> {
        return realm.where(Memo::class.java)
            .sort("notifiedAt", Sort.DESCENDING)
            .limit(2L)
            .findAll()
            .map {
                UpdatedCompany(
                    updateId = UpdateId(it.id),
                    companyId = CompanyId(it.companyId),
                    message = it.message,
                )
            }
    }
}
