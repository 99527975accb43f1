/*
 * Adapts one SQLitePerson into the list-row data interface. Every property is a getter computed on
 * each access, not a cached value. Text that needs resources is resolved with the owning
 * CompanyPersonList's context. Company name, department and title come only from the person's
 * first card.
 */
package company.personlist

import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon
import app.db.SQLitePerson
import app.person2.LinkStatusIcon
import app.person2.PersonListItem.PersonListItemData
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

/**
 * 社員一覧のItem
 */
internal class PersonListItem constructor(
    private val personCard: SQLitePerson,
    private val companyPersonList: CompanyPersonList,
) : PersonListItemData {
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> get() =
        personCard.mapSummarizedStatus()

    override val cardImage: CardImage get() =
        personCard.mapCardImage()

    /**
     * Uses the list's context, so an item is tied to the CompanyPersonList that created it.
     */
    override val alert: Option<String> get() =
        personCard.mapPostItError(companyPersonList.context)

    /**
     * This value and linkStatusIcon both come from the same personKind value through
     * UserRelation.of, so the two always agree.
     */
    override val personKind: UserRelation get() =
        personCard.personKind.value.let { UserRelation.of(it) }

    /**
     * The second argument is fixed at true for every row in this list.
     */
    override val linkStatusIcon: LinkStatusIcon get() =
        LinkStatusIcon.resolve(UserRelation.of(personCard.personKind.value), true)

    /**
     * Only the first card is read, so a person with several cards shows that card's company,
     * department and title.
     */
    override val companyName: String get() =
        personCard.firstCard.companyName

    override val nameOrUpdatingStatus: String get() =
        personCard.mapDisplayName(companyPersonList.context)

    override val sticky: Option<ScanStatus.Indicator> get() =
        personCard.mapActionStatus()

    override val department: String get() =
        personCard.firstCard.department

    override val title: String get() =
        personCard.firstCard.title

    /**
     * Returns the person id, so item identity follows PersonId; each access builds a new PersonId.
     */
    override val id: Any
        get() = personId

    override val personId: PersonId
        get() = PersonId(personCard.personId)

    override val userIcon: Option<UserIcon> get() =
        personCard.mapUserIcon()
}
