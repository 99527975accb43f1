package app.observable.flows

import app.observable.list.ObservableList.ListChange
import app.text.toObservable as booleanToListChanges
import io.reactivex.rxjava3.core.Observable

/** app.text's Boolean-stream to one-item-list changes, under the package its list callers import. */
fun Observable<Boolean>.toObservable(default: Boolean): Observable<ListChange> = booleanToListChanges(default)
