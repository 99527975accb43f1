/*
 * Rows of a company result list: either a Company row with its id, logo and name, or a NextPage
 * marker carrying an index.
 */
package app.search.result

import app.company3.CompanyLogo
import net.dorviria.domain.company.CompanyId

sealed class CompanyListItem {
    data class Company(
        val companyId: CompanyId,
        val companyLogoIcon: CompanyLogo,
        val name: String
    ) : CompanyListItem()

    data class NextPage(
        val index: Int
    ) : CompanyListItem()
}
