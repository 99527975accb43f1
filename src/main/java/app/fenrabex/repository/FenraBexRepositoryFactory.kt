/*
 * Builds a new FenraBexList for each company, with every list sharing one LiveRealm and one Gson.
 */
package app.fenrabex.repository

import app.realm.LiveRealm
import com.google.gson.Gson
import net.dorviria.domain.company.CompanyId

class FenraBexRepositoryFactory(
    private val realmManager: LiveRealm,
    private val gson: Gson
) {
    fun createFor(companyId: CompanyId): FenraBexList {
        return FenraBexList(companyId, realmManager, gson)
    }
}
