/*
 * Defers a room's used-template-kind lookup into a Single. Each subscription runs
 * UsedTemplateKindPreviewCallable, which takes index 0 first, then this use case and the room.
 */
package app.chat.hiring

import app.cards2.HiringReplyTemplateStore
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class UsedTemplateKindPreviewFactory(
        override val dispatcher: UseCaseExecutor,
        val usedTemplateKindRepository: HiringReplyTemplateStore
) : ParamUseCase<RoomId, Any> {

    override fun singleFor(roomId: RoomId): Single<Any> = Single.fromCallable<Any>(UsedTemplateKindPreviewCallable(0, this, roomId))

}
