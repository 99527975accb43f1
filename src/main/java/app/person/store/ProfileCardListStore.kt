package app.person.store

import app.persondetail.MenuItemListFlow
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.detail.ProfileCardListItem
import observable.store.ObservableStore

/**
 * The rows of a profile card list: each section store's current items, in the order of [sources], once every section
 * has reported. Empty until then.
 */
class ProfileCardListStore(
    sources: List<ObservableStore<ProfileCardListItem>>,
) : MenuItemListFlow {
    override var value: List<ProfileCardListItem> = emptyList()
        private set

    private val state: Observable<List<ProfileCardListItem>> = Observable
        .combineLatest(sources.map { it.events().map(ProfileCardItemsReader(it)) }, ProfileCardListCombiner)
        .doOnNext { value = it }
        .share()

    override fun observe(): Observable<List<ProfileCardListItem>> = state.hide()
}
