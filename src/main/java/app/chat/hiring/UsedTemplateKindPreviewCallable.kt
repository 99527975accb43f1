package app.chat.hiring

import net.dorviria.domain.chat.RoomId
import java.util.concurrent.Callable

/** Forgets which hiring reply template the room used (kind is always 0, the only kind the factory uses). */
class UsedTemplateKindPreviewCallable(
    private val kind: Int,
    private val owner: UsedTemplateKindPreviewFactory,
    private val roomId: RoomId,
) : Callable<Any> {
    override fun call(): Any {
        owner.usedTemplateKindRepository.clearTemplateKind(roomId)
        return Unit
    }
}
