/*
 * Exposes storing a mentionable message as a parameterized use case: the work runs in MentionTask
 * only when the returned Single is subscribed, and its result is replaced by Unit.
 */
package app.onair.eventshare

import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.domain.mention.MentionableMessage
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class MentionableMessageSharePostSource(
    val mentionableMessageRepository: MentionCandidatesActions,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<MentionableMessage, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * MentionTask, given this source and the message, stores the message.
     */
    override fun singleFor(message: MentionableMessage): Single<Unit> {
        return Single.fromCallable(MentionTask(this, message)).map { Unit }
    }
}
