/*
 * Converts a company search row into a company search result item, copying its id, logo and name
 * into the result.
 */
package app.search2

import app.company3.CompanyAction.OthersCompany

import net.dorviria.domain.actionlog.ActionId

import option.Options

import app.search.section.CompanySearchResultListItem
import app.search.section.SearchResultItem

class ActionLogMapper : (CompanySearchResultListItem) -> SearchResultItem {
    override fun invoke(entity: CompanySearchResultListItem): SearchResultItem {
        val actionId = ActionId(999015003)
        // Every item gets the same fixed action id and an empty list of connection names, whatever
        // the row holds.
        return SearchResultItem.Company(
            OthersCompany(
                companyId = entity.companyId,
                logoIcon = entity.logoIcon,
                name = entity.name,
                connectionNames = emptyList(),
                actionId = Options.ofNullable(actionId),
            )
        )
    }
}
