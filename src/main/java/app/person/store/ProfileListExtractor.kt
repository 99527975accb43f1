package app.person.store

import app.observable.list.ObservableList

/**
 * Returns a copy of the item list of the first loaded profile, or an empty list when none is loaded.
 */
class ProfileListExtractor(
    val store: RealmExchangeDateItemStore,
) : mc.h_2<ObservableList.ListChange, List<*>> {
    /**
     * Only the first result is used, and the change argument is ignored.
     */
    override fun apply(t: ObservableList.ListChange): List<*> {
        return store.realmResults?.firstOrNull()?.getItems()?.toList() ?: emptyList<Any>()
    }
}
