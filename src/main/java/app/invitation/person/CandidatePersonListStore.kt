/*
 * Turns candidate ids into display rows. Whenever the candidate or selected store emits, it
 * reloads every candidate person on the io scheduler, caches the rows and reports a whole-list
 * change. get and size read only that cache, so they see an empty list until observeChanges has
 * been subscribed and has emitted once.
 */
package app.invitation.person

import app.db.PersonRepository
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import enums.UserRelation
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Consumer

class CandidatePersonListStore(
    private val storage: CandidatePersonsStorage,
    private val selectedPersonsStorage: SelectedPersonsStore,
    private val personDao: PersonRepository,
) : CandidatePersonItemList {

    /**
     * Replaced as a whole on each emission and empty until the first load.
     */
    private var items: List<InvitationCandidatePersonItem> = emptyList()

    override fun observeChanges(): Observable<ObservableList.ListChange> {
        val loadedItems = Observable.merge(storage.observe(), selectedPersonsStorage.observe())
            .observeOn(Schedulers.io())
            .map {
                // Reads the storage's current value rather than the emitted one, so an emission
                // from the selected store also rebuilds the full list.
                this.storage.value
                    .mapNotNull { personId ->
                        personDao.loadPerson(personId.value, false)
                            ?.let { person ->
                                val selected = selectedPersonsStorage.value.contains(personId)
                                val personKind = UserRelation.of(person.personKind.value)
                                // The selected flag above was computed with the stored id; from
                                // here personId is rebuilt from the loaded row.
                                val personId = PersonId(person.personId)
                                val cardImage = CardImageUrlFactory.PersonalCardImageSource(personId).defaultUrl()
                                val card = person.firstCard
                                InvitationCandidatePersonItem(
                                    personId = personId,
                                    personKind = personKind,
                                    cardImage = cardImage,
                                    companyName = card.companyName,
                                    department = card.department,
                                    title = card.title,
                                    nameOrUpdatingStatus = card.fullName,
                                    selected = selected
                                )
                            }
                    }
            }
            .observeOnMainObservable()
        // Keeps the latest items for get() and getSize() before reporting the change
        return loadedItems.doOnNext(Consumer<List<InvitationCandidatePersonItem>> { items = it })
            .map { ObservableList.ListChange.DataSetChanged() }
    }

    /**
     * Throws for an index outside the cached list.
     */
    override fun get(index: Int): InvitationCandidatePersonItem = items[index]

    override fun iterator(): Iterator<InvitationCandidatePersonItem> = ObservableListIterator(this)

    override val size: Int get() = items.size
}
