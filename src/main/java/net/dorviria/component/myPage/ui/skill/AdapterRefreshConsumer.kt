/*
 * Forwards every list change from an observable list to the expandable-list adapter as a full
 * refresh, ignoring what actually changed.
 */
package net.dorviria.component.myPage.ui.skill

import io.reactivex.rxjava3.functions.Consumer
import app.observable.list.ObservableList

/**
 * ObservableList の変化を ExpandableListAdapter に伝えるための機構。
 */
class AdapterRefreshConsumer(private val adapter: EditGalriLiaListAdapter) : Consumer<ObservableList.ListChange> {
    override fun accept(change: ObservableList.ListChange) {
        adapter.notifyDataSetChanged()
    }
}
