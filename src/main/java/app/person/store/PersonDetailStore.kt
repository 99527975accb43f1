/*
 * Holds the header card of a person's detail screen as a single-item list. combineLatest waits
 * until both the profile flow and the selected-card store have emitted, then PersonDetailCombiner
 * builds the item. SwitchingConsumer kind 0 writes that item into state before EmptyStateMapper
 * turns it into ItemChanged(0). events() shares this chain and rewrites its first change into
 * DataSetChanged.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import person.detail.memo.SelectedCardStore
import app.person2.PersonProfileFlow
import app.persondetail.MenuItemSource
import app.persondetail.ProfileItem
import app.rx.zip.mapIndexed
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption

internal class PersonDetailStore(
        private val personId: PersonId,
        private val personProfileStore: PersonProfileFlow,
        selectedCardIdStore: SelectedCardStore
) : MenuItemSource {
    /**
     * Placeholder header with an empty name and no icon, phones, link or email; value returns it
     * until the first combined emission replaces it.
     */
    var state: ProfileItem = ProfileItem.ProfileCardHeaderItem(
            personId = personId,
            name = ProfileItem.ProfileCardHeaderItem.ProfileName.ValueProfileName(""),
            userIcon = UserIcon.NoImage,
            phones = listOf(),
            linkIcon = NoneOption.NONE,
            email = NoneOption.NONE,
            actionButtonInfo = ProfileItem.ProfileCardHeaderItem.ActionButtonInfo(
                    R.string.people_details_card_date_eightuser_message_button,
                    R.drawable.icon_message,
                    false,
            ),
            exchangeStatus = ProfileItem.ExchangeStatus.NoneStatus(false)
    )
    /**
     * state must be updated in doOnNext before the map step, because subscribers that react to the
     * change read value, which returns listOf(state).
     */
    private val stateStream: Observable<ListChange> = Observable.combineLatest(
            personProfileStore.observe(),
            selectedCardIdStore.observe(),
            PersonDetailCombiner(this)
    )
            .observeOnMainObservable()
            .doOnNext(SwitchingConsumer(this, 0))
            .map(EmptyStateMapper)
            .cast(ListChange::class.java)
            .share()

    override fun events(): Observable<ListChange> {
        @Suppress("UNCHECKED_CAST")
        return (stateStream as Observable<Any>)
                .mapIndexed(EventReducer() as (Any, Int) -> Any)
                .cast(ListChange::class.java)
                .hide()
    }

    override val value: List<ProfileItem>
        get() = listOf(state)
}
