package app.text

import app.observable.list.ObservableList.ListChange
import jc.l_2
import vc.e0_2

/**
 * Turns a Boolean stream into changes of a list holding one item while the value is true.
 */
fun l_2<Boolean>.toObservable(default: Boolean): e0_2<*, ListChange> {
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
