package app.label.ui

import app.observable.list.ObservableList
import io.reactivex.rxjava3.core.Observable

/**
 * Observable list of rows for people under a label; each row's id is its person.
 */
public interface LabelledPersonListItemSource : ObservableList<LabelledPersonListItem> {
    /** The list's changes under the name the label detail screen uses. */
    fun observe(): Observable<ObservableList.ListChange> = observeChanges()
}
