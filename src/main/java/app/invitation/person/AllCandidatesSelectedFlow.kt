/*
 * Reports whether all candidates are selected, recomputing the flag from both stores' current
 * values whenever either store emits.
 */
package app.invitation.person

import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

class AllCandidatesSelectedFlow(
    private val candidatePersonsStorage: CandidatePersonsStorage,
    private val selectedPersonsStorage: SelectedPersonsStore
) : StateSource<Boolean> {
    override fun observe(): Observable<Boolean> {
        // Emits only when the all-selected state actually changes
        return Observable.merge(candidatePersonsStorage.observe(), selectedPersonsStorage.observe())
                .map { value }.distinctUntilChanged()
    }

    /**
     * Only the two counts are compared, and an empty candidate list always gives false: 3
     * candidates with 3 selected gives true, while 0 with 0 gives false.
     */
    override val value: Boolean
        get() = if (candidatePersonsStorage.value.isEmpty()) false
        else candidatePersonsStorage.value.count() == selectedPersonsStorage.value.count()
}
