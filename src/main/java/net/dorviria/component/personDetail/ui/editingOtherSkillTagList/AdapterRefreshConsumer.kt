package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import mc.e_2
import app.observable.list.ObservableList

/**
 * Any change, whatever its kind, redraws the whole list.
 */
class AdapterRefreshConsumer<T>(val adapter: EditingOtherSkillTagListAdapter) : e_2<ObservableList.ListChange> {
    override fun accept(change: ObservableList.ListChange) {
        adapter.notifyDataSetChanged()
    }
}
