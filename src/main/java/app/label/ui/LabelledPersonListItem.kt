/*
 * Holds the immutable display data for one person row and serves it through
 * PersonListItem.PersonListItemData. The row's identity is the person id alone, while equality and
 * hashing cover all twelve constructor fields. So two items for the same person share an id yet
 * are unequal when any shown field differs.
 */
package app.label.ui

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

public class LabelledPersonListItem(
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
) : PersonListItem.PersonListItemData {
    /**
     * Returns personId, so an item whose title or alert changed keeps the same id as the earlier
     * item for that person.
     */
    override val id: Any
        get() = personId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this matches only another LabelledPersonListItem. Any other
        // PersonListItemData with identical fields is unequal.
        if (other !is LabelledPersonListItem) return false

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
     * Folds the fields in the same order equals checks them, as result = 31 * result + hash. The
     * person id enters through its value's hash and the card image through its url's hash, not
     * through the wrapper objects' own hashes.
     */
    override fun hashCode(): Int {
        var result = personId.value.hashCode()
        result = 31 * result + personKind.hashCode()
        result = 31 * result + linkStatusIcon.hashCode()
        result = 31 * result + cardImage.url.hashCode()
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
     * Names every one of the twelve fields, in the same order as the constructor.
     */
    override fun toString(): String {
        return "LabelledPersonListItem(personId=$personId, personKind=$personKind, linkStatusIcon=$linkStatusIcon, cardImage=$cardImage, companyName=$companyName, department=$department, title=$title, nameOrUpdatingStatus=$nameOrUpdatingStatus, summarizedEntryStatus=$summarizedEntryStatus, userIcon=$userIcon, sticky=$sticky, alert=$alert)"
    }
}
