/*
 * Answers every list change with the store's current value and ignores the change itself, so
 * downstream gets the full list as of each event.
 */
package app.person.store

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.detail.ProfileCardListItem
import observable.store.ObservableStore

class ProfileCardItemsReader(
    val store: ObservableStore<ProfileCardListItem>,
) : Function<ObservableList.ListChange, List<ProfileCardListItem>> {
    override fun apply(t: ObservableList.ListChange): List<ProfileCardListItem> {
        return store.value
    }
}
