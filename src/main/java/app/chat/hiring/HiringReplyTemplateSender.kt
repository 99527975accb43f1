package app.chat.hiring

import app.cards2.HiringReplyTemplateStore
import app.chat.models.InterestResponse
import jc.q_2
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class HiringReplyTemplateSender(
        override val dispatcher: UseCaseExecutor,
        val usedTemplateKindRepository: HiringReplyTemplateStore
) : TwoParamUseCase<RoomId, InterestResponse> {

    /**
     * Index 0 selects PersonalMemoTask's template-kind branch, which casts this sender back to
     * read usedTemplateKindRepository.
     */
    override fun singleFor(roomId: RoomId, hiringReplyTemplateKind: InterestResponse): q_2<Any> =
            k_2<Any>(PersonalMemoTask(this, roomId, hiringReplyTemplateKind, 0))
}
