/*
 * Carries one scanned person's display data as a person list item, together with its OCR id,
 * premium status, invite flag and link flag. The sticky field is typed SomeOption, so every item
 * carries a scan status indicator.
 */
package app.card3

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import option.SomeOption
import app.scan.status.ScanStatus

data class QuickFenbeRa(
    val ocrId: OcrId,
    override val personId: PersonId,
    override val personKind: UserRelation,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val userIcon: Option<UserIcon>,
    override val sticky: SomeOption<ScanStatus.Indicator>,
    val fenbeRaStatus: PremiumStatus,
    val shouldInvite: Boolean,
    val isLinked: Boolean,
) : PersonListItem.PersonListItemData {
    /**
     * The list identity is the person id, so two items for the same person share an id even when
     * their OCR ids differ.
     */
    override val id: Any get() = personId
    /**
     * Neither value is a constructor property, so every item reports none for both, and copy
     * cannot change them.
     */
    override val summarizedEntryStatus = NoneOption
    override val alert = NoneOption
}
