package ixrolia

import app.observable.list.ObservableList
import app.realm.toChangeSet
import mc.h_2
import realmresult.RealmResultsHolder

internal object ResultToOptionalMapper :
    h_2<RealmResultsHolder, Any> {
    override fun apply(it: RealmResultsHolder): Any {
        val realmResults = it.results
        // A holder with no results maps to a full DataSetChanged instead of a change set.
        return if (realmResults != null) {
            realmResults.toChangeSet()
        } else {
            ObservableList.ListChange.DataSetChanged()
        }
    }
}
