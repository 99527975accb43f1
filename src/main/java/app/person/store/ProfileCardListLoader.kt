/*
 * Keeps a list rebuilt from detailEventSource: events passes the source's events through, and the
 * items are recomputed from the source's current value before each event reaches a subscriber, so
 * value is already fresh inside onNext. Until the first event, value is empty.
 */
package app.person.store

import app.observable.list.ObservableList
import app.persondetail.ProfileCardListSource
import app.persondetail.ProfileItem
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.detail.ProfileCardListItem
import net.dorviria.domain.person.detail.toProfileCardListItem
import observable.store.ObservableStore

class ProfileCardListLoader(
    val detailEventSource: ProfileCardListSource,
) : ObservableStore<ProfileCardListItem> {

    var items: List<ProfileCardListItem> = emptyList()

    override val value: List<ProfileCardListItem> get() = items

    override fun events(): Observable<ObservableList.ListChange> {
        val source = detailEventSource
        val events = source.events()
        // Rebuilds the items on every event: a card count header followed by one item per group.
        return events.doOnNext({
                // Two groups with 3 and 2 cards give [CardCountItem(5), group1, group2].
                val pending = source.value
                items = listOf(
                    ProfileItem.CardCountItem(pending.sumOf { it.cards.size }),
                    *pending.map { it.toProfileCardListItem() }.toTypedArray(),
                )
            })
    }
}
