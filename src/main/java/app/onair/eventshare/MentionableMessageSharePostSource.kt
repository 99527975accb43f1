package app.onair.eventshare

import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.domain.mention.MentionableMessage
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class MentionableMessageSharePostSource(
    val mentionableMessageRepository: MentionCandidatesActions,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<MentionableMessage, String?> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * The result comes from MentionableMessageCallable, given this source and the message. The
     * declared type allows null.
     */
    override fun singleFor(message: MentionableMessage): jc.q_2<String?> {
        return Single.fromCallable(MentionableMessageCallable(this, message))
    }
}
