/*
 * Thin wrapper over a BehaviorStore that exposes the candidate id list both for writing and as a
 * read-only source; every call forwards directly to the store.
 */
package app.invitation.person

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import observable.store.BehaviorStore
import observable.store.ValueSink

class CandidatePersonsStorage(private val storage: BehaviorStore<List<PersonId>>) : ValueSink<List<PersonId>>, CandidatePersonsSource {

    override fun observe(): Observable<List<PersonId>> {
        return storage.observe()
    }

    override fun emit(value: List<PersonId>) {
        storage.emit(value)
    }

    override val value: List<PersonId>
        get() = storage.value
}
