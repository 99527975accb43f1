package ixrolia

import app.observable.list.ObservableList
import app.realm.toChangeSet
import io.reactivex.rxjava3.functions.Function
import od.RealmResultsHolder

internal object ResultToOptionalMapper :
    Function<RealmResultsHolder<*>, ObservableList.ListChange> {
    override fun apply(it: RealmResultsHolder<*>): ObservableList.ListChange {
        val realmResults = it.changeset
        // A holder with no results maps to a full DataSetChanged instead of a change set.
        return if (realmResults != null) {
            realmResults.toChangeSet()
        } else {
            ObservableList.ListChange.DataSetChanged()
        }
    }
}
