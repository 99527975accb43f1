/*
 * Company screen state: either the full set of company details to show, or Empty when there is
 * nothing to display.
 */
package app.company5

import app.company3.CompanyLogo
import app.company3.ThemeCurtain
import net.dorviria.domain.company.CompanyId

sealed class CompanyDisplayState {
    data class Contents(
        val companyId: CompanyId,
        val logoIcon: CompanyLogo,
        val themeImage: ThemeCurtain,
        val name: String,
        val address: String,
        val url: String,
        val description: String,
    ) : CompanyDisplayState()

    /**
     * A singleton, so every Empty state is the same instance.
     */
    object Empty : CompanyDisplayState()
}
