/*
 * Presents the persons stored under one persons-holder id as list rows. Change events and size
 * come straight from a PersonsHolderList, and get converts each stored item into row data through
 * ExchangeCallback before indexing. Iteration is handed to ObservableListIterator over this list.
 */
package app.relateduser.sticky

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.observable.list.map
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.qrcode.ui.ExchangeCallback
import app.realm.LiveRealm
import career.model.EntryStatus
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import persons.PersonsHolderList
import app.scan.status.ScanStatus
import enums.UserRelation

class RelatedUserListSource(personsHolderId: String, realmManager: LiveRealm) : ObservableList<PersonListItem.PersonListItemData> {

    /**
     * Every read and change event comes from this holder; the class keeps no list of its own.
     */
    private val holder = PersonsHolderList(personsHolderId, realmManager)

    override fun observeChanges(): Observable<ObservableList.ListChange> = holder.observeChanges()

    /**
     * Each stored person (a PersonProfile) is shown as a [RelatedUserListItem] (ExchangeCallback's
     * person mapping).
     */
    override fun get(index: Int): PersonListItem.PersonListItemData = holder
            .map { ExchangeCallback(this, 2).invoke(it) as PersonListItem.PersonListItemData }[index]

    /**
     * Size is the holder's, so the mapped view has the same length.
     */
    override val size: Int get() = holder.size

    override fun iterator(): Iterator<PersonListItem.PersonListItemData> = ObservableListIterator(this)

    /**
     * Row data for one related person. Every field is filled by the mapping, and alert is
     * NoneOption when no value is given.
     */
    data class RelatedUserListItem(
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
            override val alert: Option<String> = NoneOption
    ) : PersonListItem.PersonListItemData {

        // Uses personId as the id, so two rows for one person share an id even when their other
        // fields differ.
        override val id: Any
            get() = personId
    }
}
