/*
 * Works out which actions to offer for one person from the entry status of the person's first card
 * and the current share status, and caches the latest list. The list is first built at
 * construction, so construction fails in the same cases as buildItems. observe() rebuilds the list
 * whenever the person or the share status emits. It does the rebuild on the io scheduler and then
 * writes the cache on the main thread, so value reflects the last delivered list.
 */
package app.cards

import app.db.PersonEvent
import app.db.PersonRepository
import app.filter.CardFilters
import app.persondetail.ActionListFlow
import app.persondetail.PersonAction
import app.persondetail2.PersonDetailIconSource
import app.person2.Person
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import option.Option
import career.model.EntryStatus.SummarizedStatus

class PersonActionsStore(
    private val personDao: PersonRepository,
    private val personDetailShareStatusStore: PersonDetailIconSource,
    private val personId: PersonId
) : ActionListFlow {

    private var items: List<PersonAction> = buildItems()
    override val value: List<PersonAction> get() = items

    override fun observe(): Observable<List<PersonAction>> {
        // startWithItem makes the person side emit at once, so combineLatest fires as soon as the
        // share status gives its first value. Both inputs are mapped to Unit because only the fact
        // of a change matters: buildItems reloads everything.
        return Observable.combineLatest(
                personDao.observePerson(personId).startWithItem(PersonEvent.Updated(personId)).map { },
                personDetailShareStatusStore.observe().map { }
            ) { _: Unit, _: Unit -> }.observeOn(Schedulers.io()).map { buildItems() }
                .observeOnMainObservable().doOnNext({ items = it }).share()
    }

    fun buildItems(): List<PersonAction> {
        val person = personDao.loadPerson(personId.value, false) ?: error("person not found: $personId")
        val status = person.firstCard.entryStatus.summarizedStatus
        // A missing share status drops the share toggle, so IN_PROGRESS then gives only EDIT and
        // DELETE.
        val isShared = personDetailShareStatusStore.value.getOrNull()
        return when (status) {
            SummarizedStatus.IN_PROGRESS, SummarizedStatus.FAILED -> {
                when (isShared) {
                    is Person.MySharedStatus.NotShared -> listOf(PersonAction.SHARE, PersonAction.EDIT, PersonAction.DELETE)
                    is Person.MySharedStatus.Shared -> listOf(PersonAction.NOT_SHARE, PersonAction.EDIT, PersonAction.DELETE)
                    null -> listOf(PersonAction.EDIT, PersonAction.DELETE)
                }
            }
            SummarizedStatus.FINISHED -> {
                when (isShared) {
                    is Person.MySharedStatus.NotShared -> listOf(PersonAction.SHARE, PersonAction.DELETE)
                    is Person.MySharedStatus.Shared -> listOf(PersonAction.NOT_SHARE, PersonAction.DELETE)
                    null -> listOf(PersonAction.DELETE)
                }
            }
            SummarizedStatus.UNKNOWN -> {
                throw IllegalStateException("status: $status")
            }
        }
    }
}
