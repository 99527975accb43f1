package company.personlist

import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon
import app.db.SQLitePerson
import app.person2.LinkStatusIcon
import app.person2.PersonListRow.PersonListItemData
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
    override fun getSummarizedEntryStatus(): Option<EntryStatus.SummarizedStatus> =
        personCard.mapSummarizedStatus()

    override fun getCardImage(): CardImage =
        personCard.mapCardImage()

    /**
     * The list's context is used to build the displayed text.
     */
    override fun getAlert(): Option<String> =
        personCard.mapPostItError(companyPersonList.context)

    /**
     * personKind holds a raw value, and both this and the link icon map it through
     * UserRelation.fromRawValue.
     */
    override fun getPersonKind(): UserRelation =
        personCard.personKind.value.let { UserRelation.fromRawValue(it) }

    override fun getLinkStatusIcon(): LinkStatusIcon =
        LinkStatusIcon.resolve(UserRelation.fromRawValue(personCard.personKind.value), true)

    /**
     * Company name, department and title come from the first card only, not from the person's
     * other cards.
     */
    override fun getCompanyName(): String =
        personCard.firstCard.companyName

    override fun getNameOrUpdatingStatus(): String =
        personCard.mapDisplayName(companyPersonList.context)

    override fun getSticky(): Option<ScanStatus.Indicator> =
        personCard.mapActionStatus()

    override fun getDepartment(): String =
        personCard.firstCard.department

    override fun getTitle(): String =
        personCard.firstCard.title

    /**
     * The row id is the person id, so rows are identified by person rather than by card.
     */
    override val id: Any
        get() = personId

    override val personId: PersonId
        get() = PersonId(personCard.personId)

    override fun getUserIcon(): Option<UserIcon> =
        personCard.mapUserIcon()
}
