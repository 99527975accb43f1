/*
 * Entries for a person section of search results: Person rows, which also serve as
 * PersonListItemData for the shared person list, and a footer row that holds a string resource. In
 * Person, the option types fix which optional fields are present.
 */
package app.search.section

import androidx.annotation.StringRes
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import display.DisplayText
import enums.UserRelation
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption

sealed class PersonListEntry {

    /**
     * summarizedEntryStatus and userIcon are always present (SomeOption), while sticky and alert
     * are always absent (NoneOption).
     */
    data class Person(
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
        val lastContactedPersonName: DisplayText.Res,
        val lastContactedAt: String
    ) : PersonListEntry(),
        PersonListItem.PersonListItemData {
        /**
         * Exposes personId as the id that PersonListItemData requires.
         */
        override val id: Any
            get() = personId
    }

    /**
     * Footer row whose message defaults to a fixed string resource; a caller can pass another one.
     */
    data class PersonSectionFooter(
        @StringRes val message: Int = R.string.search_result_screen_company_page_30
    ) : PersonListEntry()
}
