package app.observable.flows

import app.observable.list.ObservableList.ListChange
import app.text.toObservable as booleanToListChanges

/** app.text's Boolean-stream to one-item-list changes, under the package its list callers import. */
fun jc.l_2<Boolean>.toObservable(default: Boolean): vc.e0_2<*, ListChange> = booleanToListChanges(default)
