/*
 * Joins search results with the current member selection. Size and positions come only from the
 * search results. Each get builds a fresh row that is matched to a selection item by person id.
 */
package lz

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.chat.models.ChatMemberSelectionList
import app.chat.models.SearchableList
import app.chat.models.ToggleFlag

class PersonSearchResultStore(val context: Context, val searchResultStore: PersonInAppSearchResultStore, val selectionItemsStore: ChatMemberSelectionList) : SearchableList {

    /**
     * A change in either list is forwarded, so rows are rebuilt when either the results or the
     * selection changes.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> = Observable.merge(searchResultStore.observeChanges(), selectionItemsStore.observeChanges())

    override fun get(i: Int): PersonSearchItem {
        val person = searchResultStore.results[i]
        // Scans the selection list on every get. The first match wins, and null means the person
        // is not selected.
        val item = selectionItemsStore.firstOrNull { it.personId.value == person.personId }
        return PersonSearchItem(person, this, item)
    }

    override val size: Int
        get() = searchResultStore.results.size

    override fun iterator(): Iterator<Any> = ObservableListIterator(this)

    override fun query(word: String) = searchResultStore.query(word)
}
