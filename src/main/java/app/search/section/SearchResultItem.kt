/*
 * Models the kinds of row a search result can show as a sealed hierarchy, so an exhaustive when
 * must handle person, company, separator and company-section footer rows. Person fills the person
 * list item interface. The other variants hold only a company or a resource id, and separator and
 * footer give theirs defaults, so they can be built with no arguments.
 */
package app.search.section

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.company3.CompanyAction.OthersCompany
import app.person2.LinkStatusIcon
import app.person2.PersonListItem.PersonListItemData
import app.scan.status.ScanStatus
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option
import career.model.EntryStatus
import enums.UserRelation

@StabilityInferred(parameters = 1)
sealed class SearchResultItem {
    @StabilityInferred(parameters = 0)
    data class Person(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage.Url,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
        override val userIcon: Option<UserIcon>,
        override val sticky: Option<ScanStatus.Indicator>,
        override val alert: Option<String>,
    ): SearchResultItem(), PersonListItemData {
        /**
         * id is read from personId each time, so the two can never differ.
         */
        override val id get() = personId
    }

    @StabilityInferred(parameters = 0)
    data class Company(val company: OthersCompany) : SearchResultItem()

    data class Separator(@ColorRes val color: Int = R.color.background_gray) : SearchResultItem()

    /**
     * Holds a string resource id for the footer text, not the text itself.
     */
    data class CompanySectionFooter(@StringRes val message: Int = R.string.search_result_screen_eight_company_page) : SearchResultItem()
}
