/*
 * Turns the JSON array stored under group into CachedEntity rows tagged with that group. Each
 * element's status becomes priority and its company_profile becomes author through
 * CompanyProfileMapper.
 */
package app.company6

import androidx.compose.runtime.internal.StabilityInferred
import app.company.CompanyProfileMapper
import app.db.PersonRepository
import app.realm.CachedEntity
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode

@StabilityInferred(parameters = 0)
class CompanyListMapper(val realmManager: LiveRealm, private val personDao: PersonRepository) {

    fun mapCompanies(group: String, node: JsonNode): ArrayList<CachedEntity> {
        // Each array element yields exactly one entity, so an empty array gives an empty list.
        val companies = node.get(group).map { company ->
            val status = company.get("status").asInt()
            // If company_profile is absent, get returns null and the !! throws here.
            val jsonNode = company.get("company_profile")!!
            CachedEntity().apply {
                this.group = group
                priority = status
                author = CompanyProfileMapper.parseCompanyProfile(jsonNode)
                // The id combines the own person id with the company profile id.
                id = "${personDao.loadOwnProfile(false).personId}/${author.recordKey}"
            }
        }
        return ArrayList(companies)
    }
}
