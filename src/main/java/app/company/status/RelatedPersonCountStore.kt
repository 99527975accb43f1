/*
 * Builds the related-person header with the count of people past the first two. It is recomputed
 * from the listener's size on each change.
 */
package app.company.status

import app.company4.ListItem
import callback.ContentListener
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import option.NoneOption
import option.SomeOption

class RelatedPersonCountStore(private val relatedPersonStore: ContentListener) : StateSource<ListItem> {

    override fun observe(): Observable<ListItem> {
        val changes = relatedPersonStore.observeChanges()
        return changes.map { value }
    }

    override val value: ListItem
        get() {
            val hidden = relatedPersonStore.size
            // Number of items beyond the first two.
            val count = hidden - 2
            // For example, size 6 gives SomeOption(4). A size of 2 or less gives NoneOption.
            return ListItem.RelatedPersonHeader(
                if (count > 0) SomeOption(count) else NoneOption
            )
        }
}
