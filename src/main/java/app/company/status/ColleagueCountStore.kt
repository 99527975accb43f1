/*
 * Builds the colleagues section header, which carries how many colleagues lie past the first
 * three. Each change from the paging source re-reads the size and emits a fresh header.
 */
package app.company.status

import app.company4.ListItem
import app.pagination.PersonPagingSource
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import option.NoneOption
import option.SomeOption

class ColleagueCountStore(private val colleaguesStore: PersonPagingSource) : StateSource<ListItem> {

    override fun observe(): Observable<ListItem> {
        val changes = colleaguesStore.observeChanges()
        return changes.map { value }
    }

    override val value: ListItem
        get() {
            val hidden = colleaguesStore.size
            // Number of items beyond the first three.
            val count = hidden - 3
            // For example, size 5 gives SomeOption(2). Any size of 3 or less gives a count of zero
            // or below, so it becomes NoneOption.
            return ListItem.ColleaguesHeader(
                if (count > 0) SomeOption(count) else NoneOption
            )
        }
}
