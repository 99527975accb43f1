/*
 * Full details of one listing, carried as the Option payload of FenraBexItemState, combining
 * company text, listing text, image URLs, entry and ownership flags, an optional income label and
 * related employees.
 */
package fenrabex

import java.util.Date
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

data class FenraBexItem(
    val id: FenraBexId,
    val companyId: CompanyId,
    val companyName: String,
    val companyAddress: String,
    val companyDescription: String,
    val title: String,
    val annualIncome: String,
    val jobDescription: String,
    val experience: String,
    val personality: String,
    val location: String,
    val laborConditions: String,
    val workHours: String,
    val vacation: String,
    val employmentType: String,
    val processOfSelection: String,
    val publishedUrl: String,
    val logoImageUrl: String,
    val requirementImageUrls: List<String>,
    val isEntryFinished: Boolean,
    val isOwnedByJoinedCompany: Boolean,
    val minMaxAnnualIncome: IncomeRangeLabel?,
    val latestUpdatedAt: Date,
    val relatedEmployees: ArrayList<RelatedEmployeeSummary>
)
