/*
 * Models the rows of a person list as one sealed hierarchy, each exposing an id for Identifiable.
 * Person rows carry card, company and contact data. Loading rows mark a page still being fetched,
 * headers group rows by year and month or by initial, and a single Footer ends the list.
 */
package app.person

import app.identity.Identifiable
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import display.DisplayText
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import java.util.Date

sealed class ListItem : Identifiable {
    data class Person(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage.Url,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: NoneOption,
        override val userIcon: Option<UserIcon>,
        override val sticky: NoneOption,
        override val alert: NoneOption,
        val lastContactedPersonName: DisplayText.Res,
        val lastContactedDate: Date
    ) : ListItem(), PersonListItem.PersonListItemData {
        /**
         * A person row's id is its PersonId, so two rows for the same person share an id even when
         * their other fields differ.
         */
        override val id: Any get() = personId
    }
    data class Loading(val page: Int) : ListItem() {
        /**
         * The id is the row itself; because this is a data class, two Loading rows for the same
         * page compare equal.
         */
        override val id: Any get() = this
    }
    sealed class Header : ListItem() {
        data class YearMonthHeader(val date: Date) : Header() {
            override val id: Any get() = date
        }
        data class InitialHeader(val name: String) : Header() {
            override val id: Any get() = name
        }
    }
    object Footer : ListItem() {
        override val id: Any get() = this
    }
}
