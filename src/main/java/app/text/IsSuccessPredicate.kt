package app.text

import app.observable.list.ObservableList.ListChange
import mc.i_2
import option.Option
import option.SomeOption

/**
 * Keeps only SomeOption results, dropping the NONE produced for unchanged values.
 */
object IsSuccessPredicate : i_2<Option<ListChange>> {
    override fun test(option: Option<ListChange>): Boolean {
        return option is SomeOption
    }
}
