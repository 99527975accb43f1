package app.person.store

import app.observable.list.ObservableList
import net.dorviria.domain.person.detail.ProfileCardListItem
import observable.store.ObservableStore

class ProfileCardItemsReader(
    val store: ObservableStore<ProfileCardListItem>,
) : mc.h_2<ObservableList.ListChange, List<ProfileCardListItem>> {
    /**
     * The change itself is ignored; every event maps to the store's whole current list.
     */
    override fun apply(t: ObservableList.ListChange): List<ProfileCardListItem> {
        return store.value
    }
}
