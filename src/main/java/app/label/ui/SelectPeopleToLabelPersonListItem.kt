/*
 * Describes one selectable person row, served through ToggleableItem. It carries an isSelected
 * flag plus the same twelve display fields as the labelled person row, though its card image may
 * be any CardImage. The row's id is the person id. Equality and hashing also cover isSelected, so
 * toggling a row gives an item that keeps its id but no longer equals the old one.
 */
package app.label.ui

import app.person2.LinkStatusIcon
import app.person2.ToggleableItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

public class SelectPeopleToLabelPersonListItem(
    val isSelected: Boolean,
    override val personId: PersonId,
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
) : ToggleableItem {
        /**
         * Uses the person id alone, so selecting or deselecting does not change the row's
         * identity.
         */
        override val id: Any
            get() = personId

        /** The check box of the row shows the selection. */
        override val isEnabled: Boolean
            get() = isSelected

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectPeopleToLabelPersonListItem) return false

            // Checks the selection first, so rows that differ only in isSelected are unequal.
            if (isSelected != other.isSelected) return false
            if (personId != other.personId) return false
            if (personKind != other.personKind) return false
            if (linkStatusIcon != other.linkStatusIcon) return false
            if (cardImage != other.cardImage) return false
            if (companyName != other.companyName) return false
            if (department != other.department) return false
            if (title != other.title) return false
            if (nameOrUpdatingStatus != other.nameOrUpdatingStatus) return false
            if (summarizedEntryStatus != other.summarizedEntryStatus) return false
            if (userIcon != other.userIcon) return false
            if (sticky != other.sticky) return false
            if (alert != other.alert) return false

            return true
        }

        /**
         * On the JVM, a Boolean hashes to 1231 for true and 1237 for false. A selected row
         * therefore starts at 1231, and the next step gives 31 * 1231 + the hash of the person
         * id's value.
         */
        override fun hashCode(): Int {
            var result = isSelected.hashCode()
            result = 31 * result + personId.value.hashCode()
            result = 31 * result + personKind.hashCode()
            result = 31 * result + linkStatusIcon.hashCode()
            // Hashes the whole card image object here, not its url.
            result = 31 * result + cardImage.hashCode()
            result = 31 * result + companyName.hashCode()
            result = 31 * result + department.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + nameOrUpdatingStatus.hashCode()
            result = 31 * result + summarizedEntryStatus.hashCode()
            result = 31 * result + userIcon.hashCode()
            result = 31 * result + sticky.hashCode()
            result = 31 * result + alert.hashCode()
            return result
        }

        /**
         * Puts isSelected first, then the twelve display fields in constructor order.
         */
        override fun toString(): String {
            return "SelectPeopleToLabelPersonListItem(isSelected=$isSelected, personId=$personId, personKind=$personKind, linkStatusIcon=$linkStatusIcon, cardImage=$cardImage, companyName=$companyName, department=$department, title=$title, nameOrUpdatingStatus=$nameOrUpdatingStatus, summarizedEntryStatus=$summarizedEntryStatus, userIcon=$userIcon, sticky=$sticky, alert=$alert)"
        }
}
