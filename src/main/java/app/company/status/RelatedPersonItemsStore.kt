/*
 * Supplies related-person list items, or an empty list while the company is joined. The list is
 * recomputed on each change of the joined flag or of related-person content, and the latest list
 * is cached in value.
 */
package app.company.status

import app.company4.CompanyStatusSource
import app.company4.ListItem
import app.company4.ListItemsSource
import app.observable.list.ObservableList
import app.observable.list.toList
import callback.ContentListener
import io.reactivex.rxjava3.core.Observable

class RelatedPersonItemsStore(
    private val companyStatusStore: CompanyStatusSource,
    private val relatedPersonStore: ContentListener,
) : ListItemsSource {
    override var value: List<ListItem> = listOf()
    override fun observe(): Observable<List<ListItem>> {
        // Only changes of isJoined pass, and each becomes a DataSetChanged so it can merge with
        // the content change events.
        val statusUpdate = companyStatusStore.observe()
            .map { it.isJoined }
            .distinctUntilChanged()
            .map { ObservableList.ListChange.DataSetChanged() }
        // Related persons are listed only while the company is not joined.
        return Observable.merge(
            statusUpdate,
            relatedPersonStore.observeChanges().filter { !companyStatusStore.value.isJoined }
        )
            .map {
                // The merged event itself is ignored, and the list is read from both stores'
                // current state each time.
                when {
                    companyStatusStore.value.isJoined -> listOf()
                    else -> relatedPersonStore.toList()
                }
            }
            .map<List<ListItem>> { it.map { ListItem.RelatedPersonItem(it) } }
            .doOnNext { value = it }
    }
}
