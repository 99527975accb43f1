/*
 * Exposes the IDs of tagged my-network people as a shared stream plus a cached current value.
 */
package app.tagging

import app.person2.PersonListItem
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class SkillTaggedPeopleStore(
    private val repository: SkillTaggedPeopleRepository
) : StateSource<List<PersonListItem.Id>> {

    /**
     * Collaboratable people and counts are dropped. Because doOnNext sits after refCount, it runs
     * once per subscriber.
     */
    private val peopleStream = repository.read()
        .toObservable()
        .map { tagPeople ->
            tagPeople.myNetworkPeople.map { PersonListItem.Id(it) }
        }
        .observeOnMainObservable()
        .publish()
        .refCount()
        .doOnNext { people = it }

    /**
     * Stays empty until observe() has a subscriber.
     */
    private var people: List<PersonListItem.Id> = emptyList()

    override val value: List<PersonListItem.Id>
        get() = people

    override fun observe(): Observable<List<PersonListItem.Id>> {
        return peopleStream.hide()
    }
}
