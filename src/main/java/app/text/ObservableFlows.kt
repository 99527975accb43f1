package app.text

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable

/**
 * Turns a Boolean stream into changes of a list holding one item while the value is true.
 */
fun Observable<Boolean>.toObservable(default: Boolean): Observable<ListChange> {
    val values = this.startWithItem(default)
        .map(BooleanToList)
    // Pairs each value with the one before it; the first emission stays a single-element list
    return values.scan({ previous: List<Boolean>, latest: List<Boolean> ->
        listOf(previous.last(), latest.last())
    })
        .map(BoolsToState)
        .filter(IsSuccessPredicate)
        .map(UnwrapResult)
}
