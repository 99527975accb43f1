/*
 * Exposes the person ids saved in the room member list preference as selection items. Each person
 * is loaded from the repository when that position is read. size and get read the stored list on
 * every access, and observeChanges signals on the main thread after writes to that key.
 */
package lz

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.preferences.AppPreferences
import net.dorviria.domain.person.PersonId
import app.chat.models.ChatMemberSelectionItem
import app.chat.models.ChatMemberSelectionList
import app.db.PersonRepository
import app.util4.toStore
import app.util4.requireNonNullValue
import app.rx.zip.observeOnMainObservable

class SharedPersonSearchResultStore(val sharedPreferences: AppPreferences, val personDao: PersonRepository) : ChatMemberSelectionList {
    // Emits a change whenever the stored room member list preference is written.
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        sharedPreferences.preferences.toStore()
            .filter(SharedKeyCheckFilter)
            .map(SharedKeyCheckMapper)
            .startWithItem(ObservableList.ListChange.DataSetChanged())
            .observeOnMainObservable()

    /**
     * Reads checkRoomMembersList on each access, so the size follows the stored list without any
     * caching here.
     */
    override val size: Int
        get() = sharedPreferences.checkRoomMembersList.size

    /**
     * Every get does a repository load. A missing person fails at requireNonNullValue before the
     * !! is reached.
     */
    override fun get(i: Int): ChatMemberSelectionItem {
        val id = sharedPreferences.checkRoomMembersList[i]
        val personId = PersonId(id)
        val person = personDao.loadPerson(id, false)
        requireNonNullValue(person)
        // Items built here carry true as their third argument, while the visitor items made by
        // SearchItemMapper carry false.
        return ChatMemberSelectionItem(personId, person!!.firstCard.fullName, true)
    }

    override fun iterator(): Iterator<ChatMemberSelectionItem> = ObservableListIterator(this)

    /**
     * Keeps only pairs whose second element equals the room member list key string and drops every
     * other pair.
     */
    private object SharedKeyCheckFilter : Predicate<Pair<*, *>> {
        override fun test(t: Pair<*, *>) = t.second == "SHARED_KEY_CHECK_ROOM_MEMBERS_LIST"
    }

    /**
     * The pair's contents are ignored, and every accepted write is reported as a full data set
     * change.
     */
    private object SharedKeyCheckMapper : Function<Pair<*, *>, ObservableList.ListChange> {
        override fun apply(t: Pair<*, *>): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
    }
}
