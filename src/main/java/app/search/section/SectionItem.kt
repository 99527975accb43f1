/*
 * Defines the items inside a search result section: user rows, separators, footers, a premium
 * promotion placeholder and company rows. User narrows the optional person fields to concrete
 * SomeOption and NoneOption types, so a section user always has an entry status and an icon, and
 * never a sticky or an alert. The defaults for separators and footers are resource ids.
 */
package app.search.section

import app.company3.CompanyAction
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption

/**
 * 検索結果セクション内のアイテム部品
 */
sealed class SectionItem {
    data class User(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage.Url,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: SomeOption<EntryStatus.SummarizedStatus>,
        override val userIcon: SomeOption<UserIcon>,
        override val sticky: NoneOption,
        override val alert: NoneOption,
    ) : SectionItem(), PersonListItem.PersonListItemData {
        /**
         * Only User declares an id among SectionItem subclasses, and it takes that id from
         * personId.
         */
        override val id: Any
            get() = personId
    }

    data class Separator(
        val color: Int = R.color.background_gray
    ) : SectionItem()

    data class UserSectionFooter(
        val message: Int = R.string.search_result_screen_company_page_30
    ) : SectionItem()

    /**
     * Carries only a count of persons and no person data.
     */
    data class PremiumPromoteDummyPersons(val personCount: Int) : SectionItem()

    data class CompanyItem(
        val company: CompanyAction.OthersCompany,
    ) : SectionItem()

    data class CompanySectionFooter(
        val message: Int = R.string.search_result_screen_eight_company_page
    ) : SectionItem()
}
