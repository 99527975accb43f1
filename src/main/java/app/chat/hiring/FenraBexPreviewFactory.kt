/*
 * Defers a room preview lookup into a Single. Each subscription runs RoomPreviewCallable with this
 * use case, which exposes previewRepository, and the room.
 */
package app.chat.hiring

import app.cards2.PreviewStore
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class FenraBexPreviewFactory(
        override val dispatcher: UseCaseExecutor,
        val previewRepository: PreviewStore
) : ParamUseCase<RoomId, Any> {

    override fun singleFor(roomId: RoomId): Single<Any> = Single.fromCallable<Any>(RoomPreviewCallable(this, roomId))
}
