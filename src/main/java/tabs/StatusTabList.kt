/*
 * Exposes the search result tabs as an observable list that includes the COLLEAGUES tab only while
 * the user status flags allow it. The size and get members recompute that check on each call.
 * observeChanges first emits a full data-set change. It then prepends the current flag, drops
 * repeats and skips that first value, so an insert or removal at index 1 is emitted only when the
 * flag actually flips.
 */
package tabs

import io.reactivex.rxjava3.core.Observable
import mycard.UserStatusFlags
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.section.SearchResultTab

class StatusTabList(
    val userStatusStore: UserStatusFlags
) : ObservableList<SearchResultTab> {

    companion object {
        val fullTabs = listOf(
            SearchResultTab.ME,
            SearchResultTab.COLLEAGUES,
            SearchResultTab.EIGHT
        )

        val limitedTabs = listOf(
            SearchResultTab.ME,
            SearchResultTab.EIGHT
        )
    }

    // The COLLEAGUES tab at index 1 appears or disappears with the status
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        userStatusStore.observe()
            .map { isStatusEnabled() }
            .let { it.startWithItem(isStatusEnabled()).distinctUntilChanged().skip(1) }
            .map { if (it) ObservableList.ListChange.ItemInserted(1) else ObservableList.ListChange.ItemRemoved(1) }
            .startWithItem(ObservableList.ListChange.DataSetChanged())

    override fun get(position: Int): SearchResultTab {
        return if (isStatusEnabled()) fullTabs[position] else limitedTabs[position]
    }

    fun isStatusEnabled(): Boolean {
        val store = userStatusStore
        // All three flags must be true; for example, premium without team membership gives the
        // limited list of size 2.
        return store.value.isEightTeamMember && store.isEightTeamMember && store.value.isPremium2
    }

    override val size: Int get() = if (isStatusEnabled()) fullTabs.size else limitedTabs.size

    override fun iterator(): Iterator<SearchResultTab> = ObservableListIterator(this)
}
