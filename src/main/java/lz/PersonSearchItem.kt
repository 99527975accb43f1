/*
 * Wraps one found person as a list row. Display fields are delegated to a CardViewModel built with
 * the store's context, and selection state depends on whether a matching selection item was passed
 * in.
 */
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

class PersonSearchItem(person: SQLitePerson, store: PersonSearchResultStore, item: ChatMemberSelectionItem?) : ToggleFlag, PersonListItem.PersonListItemData {
    val personProfile = CardViewModel(person, store.context)
    /**
     * With no item this is true. With an item it takes the item's removable flag.
     */
    val isNotSelectable = item?.removable ?: true
    /**
     * True exactly when a matching item exists, whatever that item's contents are.
     */
    val isSelected = item?.let { true } ?: false

    override val personId: PersonId
        get() = personProfile.personId
    override val title: String
        get() = personProfile.title
    /**
     * The row id is the person id, so two rows for the same person share an id.
     */
    override val id: Any
        get() = personProfile.personId
    override val cardImage: CardImage
        get() = personProfile.cardImage
    /**
     * Reports the selection state under the name isEnabled, so a selected person reads as enabled.
     */
    override val isEnabled: Boolean
        get() = isSelected
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>
        get() = personProfile.summarizedEntryStatus
    override val userIcon: Option<UserIcon>
        get() = personProfile.userIcon
    override val personKind: UserRelation
        get() = personProfile.personKind
    override val linkStatusIcon: LinkStatusIcon
        get() = personProfile.linkStatusIcon

    /**
     * Reports isNotSelectable, which is true whenever the person has no selection item.
     */
    override val isEnabled2 get() = isNotSelectable
    override val alert get() = personProfile.alert
    override val nameOrUpdatingStatus get() = personProfile.nameOrUpdatingStatus
    override val sticky get() = personProfile.sticky
    override val companyName get() = personProfile.companyName
    override val department get() = personProfile.department
}
