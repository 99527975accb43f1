/*
 * Empties the item list of the first ItemGroup whose companyId matches; if there is no such group
 * or it has no list, nothing happens and no error is raised.
 */
package app.fenrabex.repository

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.ItemGroup
import net.dorviria.domain.company.CompanyId

internal class ClearCompanyRequirements(private val companyId: CompanyId) :
    (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.where<ItemGroup>()
            .equalTo("companyId", companyId.rawValue)
            .findFirst()
            ?.items
            ?.clear()
    }
}
