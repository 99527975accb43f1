package lz

import app.card.view.CardViewModel
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import career.model.EntryStatus
import app.chat.models.ChatMemberSelectionItem
import app.chat.models.ToggleFlag
import enums.UserRelation
import app.db.SQLitePerson

/**
 * Adapts a stored person to a list row. It merges the person's card view with that person's
 * selection entry, if there is one.
 */
class PersonSearchItem(person: SQLitePerson, store: PersonSearchResultStore, item: ChatMemberSelectionItem?) : ToggleFlag, PersonListItem.PersonListItemData {
    val personProfile = CardViewModel(person, store.context)
    /**
     * Without a selection entry this is true. Otherwise it follows the entry's removable flag.
     */
    val isNotSelectable = item?.removable ?: true
    /**
     * True exactly when a selection entry exists for this person.
     */
    val isSelected = item?.let { true } ?: false

    override val personId: PersonId
        get() = personProfile.personId
    override val title: String?
        get() = personProfile.title
    /**
     * Row identity is the person id, the same value as personId.
     */
    override val id: Any?
        get() = personProfile.personId
    override val cardImage: CardImage?
        get() = personProfile.image
    /**
     * Enabled mirrors selection, so unselected rows report false.
     */
    override val isEnabled: Boolean
        get() = isSelected
    override val summarizedEntryStatus: Option<EntryStatus.Summarized>
        get() = personProfile.status
    override val userIcon: Option<UserIcon>
        get() = personProfile.icon
    override val personKind: UserRelation?
        get() = personProfile.kind
    override val linkStatusIcon: LinkStatusIcon?
        get() = personProfile.sourceType

    override fun isRemovable() = isNotSelectable
    override fun getAlert() = personProfile.errorMessage
    override fun getNameOrUpdatingStatus() = personProfile.subtitle
    override fun getSticky() = personProfile.actionStatus
    override fun getCompanyName() = personProfile.companyName
    override fun getDepartment() = personProfile.department
}
