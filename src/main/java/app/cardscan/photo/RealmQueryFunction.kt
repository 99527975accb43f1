package app.cardscan.photo

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.company.CompanyId

/**
 * Queries the OCR card result of an OcrImageStore (kind 0) or a company (otherwise) by id.
 */
class RealmQueryFunction(private val source: Any, private val kind: Int) :
    (RealmEntityStore, Realm) -> RealmResults<*> {
    override fun invoke(realmManager: RealmEntityStore, realm: Realm): RealmResults<*> {
        // kind decides the cast: 0 requires an OcrImageStore, any other value a CompanyId; a
        // mismatched source throws ClassCastException.
        return when (kind) {
            0 -> {
                val store = source as OcrImageStore
                val query = realm.where(Task2::class.java)
                return query.equalTo("id", store.ocrId.value)
                    .findAll()
            }
            else -> {
                val query = realm.where(CardRecord::class.java)
                // RealmQuery conditions modify the query in place, so this applies although the
                // return value is ignored. The company id is kept in recordKey.
                query.equalTo("recordKey", (source as CompanyId).rawValue)
                return query.findAll()
            }
        }
    }
}
