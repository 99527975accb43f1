/*
 * Passes only SomeOption values, dropping the NoneOption that BoolsToState returns when the
 * Boolean did not change.
 */
package app.text

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Predicate
import option.Option
import option.SomeOption

object IsSuccessPredicate : Predicate<Option<ListChange>> {
    override fun test(option: Option<ListChange>): Boolean {
        return option is SomeOption
    }
}
