/*
 * Flattens a RequirementCompany into display fields: the company id, a logo choice, and raw text
 * for the company name and requirement title.
 */
package eventdetail

import app.company3.CompanyLogo
import app.onair.report.RequirementCompany
import display.DisplayText
import net.dorviria.domain.company.CompanyId

class RequirementCompanyItem(
    requirementCompany: RequirementCompany
) {
    val companyId: CompanyId

    val companyIcon: CompanyLogo

    val headline: DisplayText.Raw

    val description: DisplayText.Raw

    init {
        val company = requirementCompany.company
        companyId = company.id
        val url = company.logoImageUrl
        // Null and empty URLs both fall back to NoImageLogo. Any other string, even one made only
        // of spaces, becomes a UrlLogo.
        companyIcon = if (url.isNullOrEmpty()) {
            CompanyLogo.NoImageLogo
        } else {
            CompanyLogo.UrlLogo(url)
        }
        headline = DisplayText.Raw(company.name)
        description = DisplayText.Raw(requirementCompany.requirementTitle)
    }
}
