/*
 * Models each kind of row a contact list can show: initial or date section headers, company rows,
 * detailed person rows, bare person-id rows and uploading-card rows. Because the hierarchy is
 * sealed, a when-expression over it can be exhaustive, and adding a subclass breaks such
 * expressions that have no else branch until they handle it.
 */
package app.contact

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon
import option.Option

sealed class ContactListRow {
    /**
     * Every header variant exposes its display text through the abstract name property, so a
     * header can be rendered without knowing which kind it is.
     */
    sealed class InitialHeader : ContactListRow() {
        /**
         * 会社・人をイニシャルごとに区切るためのヘッダー
         */
        data class CompanyNameInitial(override val name: String) : InitialHeader()
        data class PersonNameInitial(override val name: String) : InitialHeader()

        /**
         * 出会った日付ごとに区切るためのヘッダー
         */
        data class YearMonth(override val name: String) : InitialHeader()

        data class UploadingCards(override val name: String) : InitialHeader()

        abstract val name: String
    }

    /**
     * 会社リストの1社に対応する1行
     */
    data class CompanyRow(
        val name: String,
        val personCount: Int,
    ) : ContactListRow()

    /**
     * 人リストの1人に対応する1行
     */
    data class PersonRow(
        override val personId: net.dorviria.domain.person.PersonId,
        override val personKind: UserRelation,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
        override val userIcon: Option<UserIcon>,
        override val sticky: Option<ScanStatus.Indicator>,
        override val alert: Option<String>,
        val visibilities: ContactVisibility,
        val actionId: Option<ActionId>,
    ) : ContactListRow(), PersonListItem.PersonListItemData {
        /**
         * List-item identity is the person id alone, so two rows for the same person share an id
         * even when their other fields differ.
         */
        override val id: Any get() = personId
    }

    /**
     * Carries only a person id, unlike PersonRow, which holds the full display data.
     */
    data class PersonIdRow(
        val value: net.dorviria.domain.person.PersonId
    ) : ContactListRow()

    data class UploadingCardRow(
        val cardImage: CardImage,
    ) : ContactListRow() {
        /**
         * With no argument, the card image is CardImage.NoImage.
         */
        constructor() : this(CardImage.NoImage)
    }
}
