package app.fenrabex.repository

import app.person.util.parseRequirementImages
import fenrabex.relatedemployees.RelatedEmployeesData as RelatedEmployee
import json.JsonCodec
import app.realm.RealmEntityStore
import fenrabex.IncomeRangeLabel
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
        val card = storeArg.findEntityByKey(realm, entity.title)

        // The entity columns hold the JSON fields that JobJsonMapper writes into them, and the
        // card those that CompanyProfileMapper writes.
        return FenraBexItem(
            id = id,
            companyId = CompanyId(entity.title),
            companyName = card?.cardId ?: "",
            companyAddress = card?.ownerName ?: "",
            companyDescription = card?.decodedUrl ?: "",
            title = entity.category,
            annualIncome = entity.department,
            jobDescription = entity.department2,
            experience = entity.description,
            personality = entity.summary,
            location = entity.requirements,
            laborConditions = entity.applyUrl,
            workHours = entity.logo,
            vacation = entity.contactPhone,
            employmentType = entity.contactEmail,
            processOfSelection = entity.benefits,
            publishedUrl = entity.perks,
            logoImageUrl = entity.remarks,
            requirementImageUrls = parseRequirementImages(entity, JsonCodec(store.gson)),
            isEntryFinished = entity.featured,
            isOwnedByJoinedCompany = entity.urgent,
            minMaxAnnualIncome = run {
                // An upper bound alone is dropped: with min absent the label is null whatever max
                // holds.
                val min = entity.minAge
                val max = entity.maxAge
                // A range needs both bounds; a lone lower bound means "at least".
                when {
                    min != null && max != null -> IncomeRangeLabel.MinMax(min, max)
                    min != null -> IncomeRangeLabel.MinOnly(min)
                    else -> null
                }
            },
            latestUpdatedAt = entity.postedAt,
            relatedEmployees = ArrayList(employees.take(3).map {
                // A blank photo url, whitespace only included, becomes NoImage; every summary
                // carries this requirement's id.
                RelatedEmployeeSummary(
                    personId = it.personId,
                    personKind = it.personKind,
                    icon = if (it.photoURL.isBlank()) UserIcon.NoImage else UserIcon.Url(it.photoURL),
                    name = it.name,
                    department = it.department,
                    title = it.title,
                    requirementId = id
                )
            })
        )
    }
}
