/*
 * Forwards every list change it receives to the adapter as a full refresh, whatever the change
 * was.
 */
package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import io.reactivex.rxjava3.functions.Consumer
import app.observable.list.ObservableList

class AdapterRefreshConsumer<T>(val adapter: EditingOtherSkillTagListAdapter) : Consumer<ObservableList.ListChange> {
    override fun accept(change: ObservableList.ListChange) {
        adapter.notifyDataSetChanged()
    }
}
