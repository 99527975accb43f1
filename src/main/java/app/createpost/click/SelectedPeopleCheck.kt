/*
 * Maps each list change to whether any item in the adapter's store is selected; an empty store
 * yields false.
 */
package app.createpost.click

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

class SelectedPeopleCheck(private val presenter: LabellingPeoplePresenter) : Function<ObservableList.ListChange, Boolean> {

    override fun apply(arg: ObservableList.ListChange): Boolean {
        return presenter.adapter.store.any {
            it.isSelected
        }
    }
}
