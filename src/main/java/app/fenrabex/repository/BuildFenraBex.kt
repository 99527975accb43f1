package app.fenrabex.repository

import app.employee.RelatedEmployee
import app.fenrabex.mapper.parseRequirementImages
import app.realm.RealmEntityStore
import fenrabex.AnnualIncomeRangePreset
import fenrabex.FenraBexItem
import fenrabex.RelatedEmployeeSummary
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon

internal class BuildFenraBex(
    private val entity: JobEntity,
    private val id: FenraBexId,
    private val store: FenraBexStore,
    private val employees: List<RelatedEmployee>
) : (RealmEntityStore, Realm) -> FenraBexItem {

    override fun invoke(storeArg: RealmEntityStore, realm: Realm): FenraBexItem {
        // The card is looked up by entity.title, the same value used as CompanyId; with no card,
        // the company name, address and description become empty strings.
        val card = storeArg.findEntityByKey<CardRecord, String>(realm, entity.title)

        return FenraBexItem(
            id = id,
            companyId = CompanyId(entity.title),
            companyName = card?.name ?: "",
            companyAddress = card?.address ?: "",
            companyDescription = card?.description ?: "",
            requirementName = entity.category,
            annualIncomeRange = entity.remarks,
            jobDescription = entity.description,
            detailContent = entity.benefits,
            requirements = entity.perks,
            laborConditions = entity.requirements,
            workingHours = entity.applyUrl,
            employmentType = entity.contactPhone,
            processOfSelection = entity.logoUrl,
            publishedUrl = entity.expiresAt,
            logoImageUrl = entity.summary,
            url = entity.url,
            additionalInfo = entity.additionalInfo,
            requestImages = entity.parseRequirementImages(store.gson),
            isOwnedByJoinedCompany = entity.isFeatured,
            isUrgent = entity.isUrgent,
            annualIncomeRangePreset = run {
                // An upper bound alone is dropped: with min absent the preset is null whatever max
                // holds.
                val min = entity.minAnnualIncome
                val max = entity.maxAnnualIncome
                // A range needs both bounds; a lone lower bound means "at least".
                when {
                    min != null && max != null -> AnnualIncomeRangePreset.Range(min, max)
                    min != null -> AnnualIncomeRangePreset.AtLeast(min)
                    else -> null
                }
            },
            publishedDate = entity.postedAt,
            relatedEmployees = employees.take(3).map {
                // A blank url, whitespace only included, becomes NoImage; every summary carries
                // this requirement's id.
                RelatedEmployeeSummary(
                    personId = it.personId,
                    kind = it.kind,
                    avatar = if (it.url.isBlank()) UserIcon.NoImage else UserIcon.Url(it.url),
                    name = it.name,
                    department = it.department,
                    position = it.title,
                    requirementId = id
                )
            }
        )
    }
}
