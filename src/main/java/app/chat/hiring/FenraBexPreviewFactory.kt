package app.chat.hiring

import app.cards2.PreviewStore
import jc.q_2
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class FenraBexPreviewFactory(
        override val dispatcher: UseCaseExecutor,
        val previewRepository: PreviewStore
) : ParamUseCase<RoomId, Any> {

    /**
     * Each call builds a new RoomPreviewCallable bound to this factory and roomId.
     */
    override fun singleFor(roomId: RoomId): q_2<Any> = k_2<Any>(RoomPreviewCallable(this, roomId))
}
