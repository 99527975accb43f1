/*
 * Supplies PersonListItem.PersonListItemData for one person, carrying the identity, relation, link
 * status icon, card image, company details, display name and user icon that a person list row
 * reads. The list id is the personId itself. Equality, hashing and toString are written out by
 * hand over all twelve constructor values.
 */
package app.feed.post

import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import enums.UserRelation

class LikedPerson(
    override val personId: PersonId,
    override val personKind: UserRelation,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage.Url,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val summarizedEntryStatus: NoneOption,
    override val userIcon: SomeOption<UserIcon>,
    override val sticky: NoneOption,
    override val alert: NoneOption
) : PersonListItem.PersonListItemData {

    /**
     * id is typed Any and returns personId. Two instances for the same person therefore share an
     * id even when equals finds that they differ in other fields.
     */
    override val id: Any get() = personId

    /**
     * This is twelve-field value equality: every constructor value must match, including the
     * option-typed status, icon, sticky and alert fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikedPerson) return false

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
        return alert == other.alert
    }

    /**
     * It folds the same twelve fields, in the same order as equals, with multiplier 31. Instances
     * that are equal under equals get equal hashes as long as each field's own equals and hashCode
     * agree.
     */
    override fun hashCode(): Int {
        var result = personId.hashCode()
        result = 31 * result + personKind.hashCode()
        result = 31 * result + linkStatusIcon.hashCode()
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
     * It lists every field in declaration order, with each value rendered through its own
     * toString.
     */
    override fun toString(): String {
        return "LikedPerson(personId=$personId, " +
                "personKind=$personKind, " +
                "linkStatusIcon=$linkStatusIcon, " +
                "cardImage=$cardImage, " +
                "companyName=$companyName, " +
                "department=$department, " +
                "title=$title, " +
                "nameOrUpdatingStatus=$nameOrUpdatingStatus, " +
                "summarizedEntryStatus=$summarizedEntryStatus, " +
                "userIcon=$userIcon, " +
                "sticky=$sticky, " +
                "alert=$alert)"
    }
}
