/*
 * Turns a search query into a stored company result list under the Realm holder id
 * "ID_SEARCH_PERSONAL", then publishes the query to searchWordStorage. A non-empty query first
 * reads company ids from SQLite, ordered by the newest card exchange per company. It then runs a
 * Realm name or kana-reading match, keeps only records whose company code is in that list, and
 * sorts them in the SQLite order. An empty query only resets the holder. clear resets the holder
 * without publishing anything.
 */
package app.search

import android.database.Cursor
import app.db.PersonRepository
import app.realm.LiveRealm
import app.realm.util.findFirstEqualTo
import app.search.section.SearchText
import app.sync5.TextSink
import app.text.KanaNormalizer
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.CompaniesHolder
import net.dorviria.domain.company.CompanyId
import observable.store.BehaviorStore

class PersonSearchRepository(val personDao: PersonRepository, val realmManager: LiveRealm, val searchWordStorage: BehaviorStore<SearchText>) : TextSink {
    override fun accept(query: String) {
        if (query.isEmpty()) {
            // Realm内のDB「companies」のIDが「ID_SEARCH_PERSONAL」のページを初期化
            realmManager.executeTransaction { realm ->
                realm.copyToRealmOrUpdate(CompaniesHolder().apply {
                    id = "ID_SEARCH_PERSONAL"
                    companyCount = 0
                    companies = RealmList()
                })
            }
        } else {
            // SQLite内の「persons」と「cards」を結合し、「company_id」ごとに最新の「exchange_timestamp」の降順で取得
            val companies = mutableListOf<CompanyId>()
            val database = personDao.dbHelper.openReadable()
            var cursor: Cursor? = null
            try {
                // The read runs inside a transaction so endTransaction in the finally block always
                // pairs with beginTransaction. The cursor is closed before the transaction ends.
                database.beginTransaction()
                // This query does not use the search text. GROUP BY gives one row per COMPANY_ID,
                // newest exchange first, and column 0 is COMPANY_ID.
                cursor = database.rawQuery("SELECT COMPANY_ID, MAX(EXCHANGE_TIMESTAMP) AS MAX_EXCHANGE_TIMESTAMP FROM PERSONS INNER JOIN CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID GROUP BY COMPANY_ID ORDER BY MAX_EXCHANGE_TIMESTAMP DESC", null)
                // moveToFirst returns false on an empty result, which leaves companies empty, so
                // the filter below keeps nothing.
                if (cursor.moveToFirst()) {
                    do {
                        companies.add(CompanyId(cursor.getString(0)))
                    } while (cursor.moveToNext())
                }
                database.setTransactionSuccessful()
            } finally {
                cursor?.close()
                database.endTransaction()
            }
            // Realm内のDB「cards」で一定条件の絞り込み検索を実行
            realmManager.executeTransaction { realm ->
                val first = realm.where<CardRecord>(CardRecord::class.java)
                        .beginGroup()
                        .equalTo("name", query)
                        .or()
                        .equalTo("normalizedNameReading", KanaNormalizer.normalizeKana(query))
                        .endGroup()
                        .findAll()

                // Drops any matching record whose companyCode has no exchanged card in SQLite.
                val companyProfiles: List<CardRecord> = first.filter {
                            companies.any { companyId ->
                                it.companyCode == companyId.rawValue
                            }
                        }
                        .sortedWith(Comparator { left, right -> compareValues(companies.indexOfFirst { companyId -> left.companyCode == companyId.rawValue }, companies.indexOfFirst { companyId -> right.companyCode == companyId.rawValue }) })

                // companyProfilesの絞り込み結果をRealm内の「companies」へ保存（CompanyHolderの「companies」）
                val companiesHolder = findFirstEqualTo(realm, CompaniesHolder::class.java, "id", "ID_SEARCH_PERSONAL")
                        ?: CompaniesHolder().apply {
                    id = "ID_SEARCH_PERSONAL"
                    companyCount = 0
                    this.companies = RealmList()
                }
                // The count is the size of the filtered list, not of the raw Realm match.
                companiesHolder.companyCount = companyProfiles.size
                // Replaces the previous result list entirely instead of appending to it.
                companiesHolder.companies = companyProfiles.toCollection(RealmList<CardRecord>())
                realm.copyToRealmOrUpdate(companiesHolder)
            }
        }
        // Runs after the Realm write in both branches, so listeners see the query only once its
        // results are stored.
        searchWordStorage.emit(SearchText(query))
    }

    /**
     * Upserts an empty holder, then looks up the managed copy and empties its list and count
     * again.
     */
    override fun clear() {
        realmManager.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(CompaniesHolder().apply {
                id = "ID_SEARCH_PERSONAL"
                companyCount = 0
                companies = RealmList()
            })
            findFirstEqualTo(realm, CompaniesHolder::class.java, "id", "ID_SEARCH_PERSONAL")?.apply {
                companies = RealmList()
                companyCount = 0
            }
        }
    }
}
