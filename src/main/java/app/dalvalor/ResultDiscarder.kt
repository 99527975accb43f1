/*
 * Rx mapping function that discards each list change and returns Unit.
 */
package app.dalvalor

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

internal object ResultDiscarder : Function<ObservableList.ListChange, Unit> {
    override fun apply(it: ObservableList.ListChange) = Unit
}
