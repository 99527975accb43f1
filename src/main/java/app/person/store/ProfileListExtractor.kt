package app.person.store

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

/**
 * Returns a copy of the item list of the first loaded profile, or an empty list when none is loaded.
 */
class ProfileListExtractor(
    val store: RealmExchangeDateItemStore,
) : Function<ObservableList.ListChange, List<*>> {
    /**
     * Only the first result is used, and the change argument is ignored.
     */
    override fun apply(t: ObservableList.ListChange): List<*> {
        return store.realmResults?.firstOrNull()?.getItems()?.toList() ?: emptyList<Any>()
    }
}
