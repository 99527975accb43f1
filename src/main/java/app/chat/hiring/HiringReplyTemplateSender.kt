/*
 * Defers recording a room's used reply-template kind into a Single. PersonalMemoTask casts this
 * use case back to reach usedTemplateKindRepository.
 */
package app.chat.hiring

import app.cards2.HiringReplyTemplateStore
import app.chat.models.InterestResponse
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class HiringReplyTemplateSender(
        override val dispatcher: UseCaseExecutor,
        val usedTemplateKindRepository: HiringReplyTemplateStore
) : TwoParamUseCase<RoomId, InterestResponse, Any> {

    /**
     * Index 0 selects the template-kind branch, which emits Unit.
     */
    override fun singleFor(roomId: RoomId, hiringReplyTemplateKind: InterestResponse): Single<Any> =
            Single.fromCallable<Any>(PersonalMemoTask(this, roomId, hiringReplyTemplateKind, 0))
}
