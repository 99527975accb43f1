/*
 * Turns one or two Booleans into a change for a single-slot list: a lone value means the first
 * emission, and a pair compares previous and current presence.
 */
package app.text

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function
import option.NoneOption
import option.Option
import option.SomeOption

object BoolsToState : Function<List<Boolean>, Option<ListChange>> {
    override fun apply(values: List<Boolean>): Option<ListChange> {
        return if (values.size == 1) {
            // A single value is the first emission
            SomeOption(ListChange.DataSetChanged())
        } else {
            val previous = values[0]
            val current = values[1]
            when {
                // Example: [true, true] gives NoneOption, which is later filtered out; [false,
                // true] gives ItemInserted(0); [true, false] gives ItemRemoved(0).
                previous == current -> NoneOption.NONE
                current -> SomeOption(ListChange.ItemInserted(0))
                else -> SomeOption(ListChange.ItemRemoved(0))
            }
        }
    }
}
