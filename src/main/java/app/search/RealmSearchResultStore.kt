/*
 * Writes global search JSON into Realm in a single transaction. People go into the holder returned
 * by findCurrentEntity, and companies go into the CompaniesHolder with id "ID_SEARCH_GLOBAL". The
 * JSON is read from an "eight" object that holds counts and arrays for people and companies. clear
 * resets both holders.
 */
package app.search

import app.company.CompanyProfileMapper
import app.person.util.PersonMapper
import app.person.util.createPersonHolder
import app.realm.LiveRealm
import app.realm.util.findFirstEqualTo
import app.sync5.JsonSink
import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.CompaniesHolder
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * グローバル検索の結果（人物・会社）をRealmに保存する
 */
class RealmSearchResultStore(val realmManager: LiveRealm) : JsonSink {

    override fun accept(jsonNode: JsonNode) {
        realmManager.executeTransaction { realm ->
            val eight = jsonNode["eight"]!!
            // The stored count comes from the people_count field, not from the size of the people
            // array.
            val peopleCount = eight["people_count"].asInt()
            val people = eight["people"]

            // DBの書き込み
            val personHolder = findCurrentEntity(realm)
            personHolder.priority = peopleCount
            // Each JSON person is mapped with the realm, and the whole items list is replaced.
            personHolder.items = people.map { PersonMapper.personFromJson(it, realm) }.toCollection(RealmList<PersonProfile>())
            realm.copyToRealmOrUpdate(personHolder)

            val companiesCount = eight["companies_count"].asInt()
            val companies = eight["companies"]
            val companiesHolder = findFirstEqualTo(realm, CompaniesHolder::class.java, "id", "ID_SEARCH_GLOBAL")
                    ?: CompaniesHolder().apply {
                id = "ID_SEARCH_GLOBAL"
                companyCount = 0
                this.companies = RealmList()
            }
            companiesHolder.companyCount = companiesCount
            // Each company is upserted on its own, so the holder's list refers to managed objects.
            companiesHolder.companies = companies.map {
                realm.copyToRealmOrUpdate(CompanyProfileMapper.parseCompanyProfile(it))
            }.toCollection(RealmList<CardRecord>())
            realm.copyToRealmOrUpdate(companiesHolder)
        }
    }

    override fun clear() {
        realmManager.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(CompaniesHolder().apply {
                id = "ID_SEARCH_GLOBAL"
                companyCount = 0
                companies = RealmList()
            })

            // Also resets people, by upserting the holder that createPersonHolder builds for
            // "ID_GLOBAL_SEARCH_RESULT".
            realm.copyToRealmOrUpdate(createPersonHolder("ID_GLOBAL_SEARCH_RESULT"))
        }
    }
}
