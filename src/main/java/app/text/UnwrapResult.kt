/*
 * Extracts the ListChange from an Option. IsSuccessPredicate runs upstream, so only SomeOption
 * values reach this point.
 */
package app.text

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function
import option.Option

object UnwrapResult : Function<Option<ListChange>, ListChange> {
    override fun apply(value: Option<ListChange>): ListChange {
        return value.getOrThrow()
    }
}
