package app.label.ui

import io.reactivex.rxjava3.core.Observable
import androidx.annotation.UiThread
import app.observable.list.ObservableList

/**
 * Selectable person list. position indexes this list, and both calls belong on the UI thread.
 */
interface SelectPeopleToLabelListener : ObservableList<SelectPeopleToLabelPersonListItem> {
    @UiThread
    fun selectItem(position: Int)

    @UiThread
    fun deselectItem(position: Int)

    /** The list's changes under the name the labelling screen uses. */
    fun observe(): Observable<ObservableList.ListChange> = observeChanges()
}
