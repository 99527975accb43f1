/*
 * Preloads chat rooms, then, when asked, marks their messages read, all as one Single.
 */
package app.chat3

import app.chat.PreloadChatRoomsUseCase
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PreloadChatRoomsAction(
    override val dispatcher: UseCaseExecutor,
    private val preloadChatRoomsUseCase: PreloadChatRoomsUseCase,
    val markReadMessagesUseCase: MarkReadMessagesUseCase,
) : ParamUseCase<Boolean, Any> {

    /**
     * The same flag goes to the preload and to the mapper, which reads markReadMessagesUseCase
     * from this action.
     */
    override fun buildSingle(markRead: Boolean): Single<Any> {
        return preloadChatRoomsUseCase.preloadChatRooms(markRead)
            .flatMap(ChatRoomPreloadMapper(markRead, this))
    }
}
