/*
 * Converts a card record into a company list item.
 */
package app.velririo

import app.company3.CompanyLogo
import app.search.result.CompanyListItem
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.domain.company.CompanyId

internal class CompanyMapper : (CardRecord) -> CompanyListItem {
    /**
     * A null or empty logoUrl yields NoImageLogo, while any other string, even whitespace, becomes
     * a UrlLogo.
     */
    override fun invoke(company: CardRecord) = CompanyListItem.Company(
            CompanyId(company.id),
            company.logoUrl?.let { if (it.isNotEmpty()) CompanyLogo.UrlLogo(it) else CompanyLogo.NoImageLogo } ?: CompanyLogo.NoImageLogo,
            company.name
    )
}
