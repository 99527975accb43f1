/*
 * Wraps an item list with a header and a footer, keeping at most index items in between. The
 * stream recombines whenever any of the three sources emits. value builds the same result from
 * their current values.
 */
package app.company.status

import app.company4.ListItem
import app.company4.ListItemsSource
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class HeaderItemsFooterStore(
    private val header: StateSource<ListItem>,
    private val itemsStore: ListItemsSource,
    private val footer: StateSource<ListItem>,
    private val index: Int
) : ListItemsSource {

    override fun observe(): Observable<List<ListItem>> {
        val headerValue = header.observe()
        val list = itemsStore.observe()
        val footerValue = footer.observe()
        // combineLatest emits only after all three sources have each emitted at least once.
        return Observable.combineLatest(headerValue, list, footerValue) { header, list, footer ->
            assemble(header, list, footer)
        }
    }

    private fun assemble(
        header: ListItem,
        list: List<ListItem>,
        footer: ListItem
    ): List<ListItem> {
        return when (list.isEmpty()) {
            // No header or footer without items.
            true -> emptyList()
            false -> {
                // For example, index 3 with 5 items gives header, three items, footer. A negative
                // index makes take throw IllegalArgumentException.
                listOf(header) +
                        list.take(index) +
                        listOf(footer)
            }
        }
    }

    override val value: List<ListItem>
        get() = assemble(
            header = header.value,
            list = itemsStore.value,
            footer = footer.value
        )
}
