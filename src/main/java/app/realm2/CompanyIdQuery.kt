package app.realm2

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.Sort
import net.dorviria.datasource.realm.entity.Memo as CompaniesUpdateNotice
import net.dorviria.domain.company.CompanyId

/** Reads the id of the company's most recent stored update notice; null when none is stored. */
class CompanyIdQuery(private val companyId: CompanyId) : (RealmEntityStore, Realm) -> Long? {
    override fun invoke(store: RealmEntityStore, realm: Realm): Long? =
        realm.where(CompaniesUpdateNotice::class.java)
            .equalTo("companyId", companyId.rawValue)
            .sort("notifiedAt", Sort.DESCENDING)
            .findFirst()
            ?.id
}
