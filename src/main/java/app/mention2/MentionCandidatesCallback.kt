/*
 * One Function1 class serves two unrelated callbacks, chosen by kind. Kind 0 reports a candidate
 * click to the adapter's actions; any other value runs the suspending SuggestionSync on a list.
 * owner and argument are cast for the chosen kind, so a mismatch fails with ClassCastException at
 * invoke time.
 */
package app.mention2

import app.mention.candidates.CandidateListUpdater
import app.mention.candidates.CandidateUpdateBlock
import app.mention.sync.SuggestionSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionCandidate

class MentionCandidatesCallback(
    private val kind: Int, private val owner: Any, private val argument: Any
) : Function1<Any?, Any?> {

    /**
     * For kind 0 the parameter is ignored; for any other kind it must be the caller's
     * Continuation.
     */
    override fun invoke(sync: Any?): Any? {
        val kind = this.kind
        if (kind == 0) {
            val adapter = this.owner as MentionCandidatesAdapter
            adapter.actions
                .onCandidateClicked(adapter, argument as MentionCandidate)
            return Unit
        } else {
            @Suppress("UNCHECKED_CAST")
            val continuation = sync as Continuation<Any?>
            val updater = this.owner as CandidateListUpdater
            // Runs the suspending sync on the given continuation and passes a suspension marker through
            val candidateList = suspend {
                SuggestionSync.sync(argument as List<*>, CandidateUpdateBlock(updater, null))
            }.startCoroutineUninterceptedOrReturn(continuation)
            // When sync finishes without suspending, its result is dropped and Unit is returned.
            // In the suspended case, the continuation is later resumed with sync's own result.
            return if (candidateList !== COROUTINE_SUSPENDED) Unit else candidateList
        }
    }

}
