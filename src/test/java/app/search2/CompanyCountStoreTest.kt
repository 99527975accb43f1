/*
 * Fills a fresh database with my profile card at company C-MINE and four friend cards, then builds
 * CompanyCountStore on a PersonRepository over it and reads its current value. The card helper
 * lets each card take extra fields after the name, ids and company that it always sets.
 */
package app.search2

import android.app.Application
import app.db.PersonRepository
import app.db.SQLitePerson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.cardJson
import testing.insertCard
import testing.newDatabase

/** The search tab's company count: distinct companies of the stored contacts' cards, less my own company. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyCountStoreTest {

    @Test
    fun countsDistinctCompaniesOtherThanMine() {
        val helper = newDatabase()
        helper.openWritable().runInTransaction {
            // Only this card is inserted with the Profile kind and marked primary and current; it
            // holds my company.
            insertCard(1, card(100, 1, "C-MINE", "person_id" to 1, "display_order" to 1, "job_status" to "current_job",
                "is_primary" to 1), SQLitePerson.PersonKind.Profile)
            // Friends at two other companies (one of them twice) and one at my own company.
            for ((cardId, personId, companyId) in listOf(Triple(11L, 21L, "C-A"), Triple(12L, 22L, "C-A"),
                    Triple(13L, 23L, "C-B"), Triple(14L, 24L, "C-MINE"))) {
                insertCard(personId, card(cardId, personId, companyId, "reentry_flag" to 0, "full_entry_flag" to 0))
            }
        }

        val store = CompanyCountStore(PersonRepository(RuntimeEnvironment.getApplication(), helper))

        // The friends are at C-A twice, C-B once and C-MINE once, so there are three distinct
        // companies, and leaving out my own C-MINE gives 2.
        assertEquals(2, store.value)
    }

    /**
     * The company code fills both the company name and company_id, so the two never disagree on a
     * test card.
     */
    private fun card(cardId: Long, personId: Long, companyId: String, vararg fields: Pair<String, Any>) = cardJson(cardId,
        personId, "front_full_name" to "N$cardId", "front_company_name" to companyId, "company_id" to companyId, *fields)
}
