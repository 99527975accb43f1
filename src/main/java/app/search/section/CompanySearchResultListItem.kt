/*
 * Company row made of id, logo and name, compared by value.
 */
package app.search.section

import app.company3.CompanyLogo
import net.dorviria.domain.company.CompanyId

data class CompanySearchResultListItem(
    val companyId: CompanyId,
    val logoIcon: CompanyLogo,
    val name: String
)
