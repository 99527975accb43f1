/*
 * Domain form of one company's notice: company identity, display fields and a requirement list
 * that may be empty.
 */
package app.domain.notice

import net.dorviria.domain.company.CompanyId

data class CompanyValviLia(
    val companyId: CompanyId,
    val companyName: String,
    val prefectureName: String?,
    val industryName: String?,
    val companyLogoImageUrl: String,
    val requirements: ArrayList<CompanyValviLiaRequirement>
)
