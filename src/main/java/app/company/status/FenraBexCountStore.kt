/*
 * Builds the hiring section header, which carries how many hiring items lie past the first. It is
 * recomputed from the store's size on each change.
 */
package app.company.status

import app.company4.ListItem
import fenrabex.FenraBexListItems
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import option.NoneOption
import option.SomeOption

class FenraBexCountStore(private val fenraBexListItemStore: FenraBexListItems) : StateSource<ListItem> {

    override fun observe(): Observable<ListItem> {
        val changes = fenraBexListItemStore.observeChanges()
        return changes.map { value }
    }

    override val value: ListItem
        get() {
            val hidden = fenraBexListItemStore.size
            // Number of items beyond the first one.
            val count = hidden - 1
            // For example, size 4 gives SomeOption(3). A size of 0 or 1 gives NoneOption.
            return ListItem.HiringHeader(
                if (count > 0) SomeOption(count) else NoneOption
            )
        }
}
