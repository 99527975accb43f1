/*
 * Presents uploading cards followed by a wrapped contact list as one list, and merges change
 * events from both sources into one shared stream. Index lookups first cover the uploading cards,
 * then shift into the wrapped store.
 */
package contact.list

import app.contact.ContactListRow
import app.contact.ContactListState
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import io.reactivex.rxjava3.core.Observable

internal class MergedItemStore(
    private val personItemStore: ContactListState,
    private val uploadingCardItemStore: UploadingPhotoList
) : ContactListState {
    private val store = Observable
        .merge(
            personItemStore.observeChanges(),
            uploadingCardItemStore.observeChanges(),
        )
        .share()

    /**
     * Only the wrapped store's loading state counts; the uploading cards never make the list
     * report loading.
     */
    override val isLoading: Boolean
        get() = personItemStore.isLoading

    override fun observeChanges(): Observable<ObservableList.ListChange> = store.hide()

    override fun get(index: Int): ContactListRow {
        val uploadCards = uploadingCardItemStore.cards
        // With 2 uploading cards, indices 0 and 1 are uploads and index 2 maps to
        // personItemStore[0]; size is the wrapped size plus 2.
        return if (index < uploadCards.size) uploadCards[index] else personItemStore[index - uploadCards.size]
    }

    override val size: Int
        get() = personItemStore.size + uploadingCardItemStore.cards.size

    override fun iterator(): Iterator<ContactListRow> = ObservableListIterator(this)
}
