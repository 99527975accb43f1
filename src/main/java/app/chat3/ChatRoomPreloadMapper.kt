/*
 * Chooses the step that follows a chat room preload.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ChatRoomPreloadMapper constructor(
    private val markRead: Boolean,
    private val preloadAction: PreloadChatRoomsAction
) : Function<Unit, Single<*>> {
    override fun apply(it: Unit): Single<*> {
        // With markRead false, Unit is emitted at once so the chain still completes without a
        // second call.
        return if (markRead) preloadAction.markReadMessagesUseCase.buildSingle() else Single.just(Unit)
    }
}
