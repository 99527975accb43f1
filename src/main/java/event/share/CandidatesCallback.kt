/*
 * Function object that forwards each received candidate list to a BehaviorStore through emit.
 */
package event.share

import observable.store.BehaviorStore

class CandidatesCallback(private val handler: BehaviorStore<List<Any?>>) : (List<Any?>) -> Unit {
    override fun invoke(candidates: List<Any?>) {
        handler.emit(candidates)
    }
}
