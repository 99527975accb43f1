/*
 * A selectable candidate row for the shared person list. Its identity is the person id, while
 * data-class equality also covers selected, so a toggle yields an unequal item with the same id.
 * Entry status, user icon, link status, alert and sticky are fixed to empty or NONE, so candidate
 * rows never show them.
 */
package app.invitation.person

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import enums.UserRelation

data class InvitationCandidatePersonItem(
    override val personId: PersonId,
    override val personKind: UserRelation,
    override val cardImage: CardImage.Url,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    val selected: Boolean,
) : PersonListItem.PersonListItemData {
    override val id: Any
        get() = personId
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>
        get() = NoneOption
    override val userIcon: Option<UserIcon>
        get() = NoneOption
    override val linkStatusIcon: LinkStatusIcon
        get() = LinkStatusIcon.NONE
    override val alert: Option<String>
        get() = NoneOption
    override val sticky: Option<ScanStatus.Indicator>
        get() = NoneOption
}
