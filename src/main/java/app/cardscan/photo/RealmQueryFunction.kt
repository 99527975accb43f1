package app.cardscan.photo

import database.RealmQueryScope
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.CompanyEntity
import net.dorviria.domain.company.CompanyId

/**
 * Queries the OCR card result of an OcrImageStore (kind 0) or a company (otherwise) by id.
 */
class RealmQueryFunction(private val source: Any, private val kind: Int) :
    (RealmQueryScope, Realm) -> RealmResults<*> {
    override fun invoke(realmManager: RealmQueryScope, realm: Realm): RealmResults<*> {
        // kind decides the cast: 0 requires an OcrImageStore, any other value a CompanyId; a
        // mismatched source throws ClassCastException.
        return when (kind) {
            0 -> {
                val store = source as OcrImageStore
                val query = realm.where(CardRecord::class.java)
                return query.equalTo("id", store.ocrId.value)
                    .findAll()
            }
            else -> {
                val query = realm.where(CompanyEntity::class.java)
                // RealmQuery conditions modify the query in place, so this applies although the
                // return value is ignored.
                query.equalTo("id", (source as CompanyId).rawValue)
                return query.findAll()
            }
        }
    }
}
