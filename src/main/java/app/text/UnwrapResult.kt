package app.text

import app.observable.list.ObservableList.ListChange
import mc.h_2
import option.Option

/**
 * Expects a SomeOption; in toObservable, IsSuccessPredicate runs first.
 */
object UnwrapResult : h_2<Option<ListChange>, ListChange> {
    override fun apply(value: Option<ListChange>): ListChange {
        return value.getOrThrow()
    }
}
