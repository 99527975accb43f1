/*
 * Pairs a company with a requirement title and its requirement count.
 */
package app.onair.report

import net.dorviria.domain.company.CompanyId

data class RequirementCompany(
    val id: CompanyId,
    val company: Company,
    val requirementTitle: String,
    val requirementCount: Long
)
