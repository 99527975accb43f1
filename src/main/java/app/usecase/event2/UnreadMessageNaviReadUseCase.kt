/*
 * Records the unread-message navi read event and, once that succeeds, publishes
 * UnreadMessage.NotDisplay through the adapter.
 */
package app.usecase.event2

import net.dorviria.domain.unreadMessage.UnreadMessage
import app.messages.UnreadMessageAdapter
import usecase.SingleUseCase
import usecase.UseCaseDispatcher

class UnreadMessageNaviReadUseCase (
    private val recordUserEventUseCase: RecordUserEventUseCase,
    private val unreadMessageRepository: UnreadMessageAdapter,
    override val dispatcher: UseCaseDispatcher,
) : SingleUseCase<Unit> {
    override val executor: UseCaseDispatcher get() = dispatcher

    /**
     * If the event send fails, nothing is published and the error reaches the subscriber.
     */
    override val single: io.reactivex.rxjava3.core.Single<Unit> get() =
        recordUserEventUseCase
                .singleFor(RecordUserEventUseCase.UserEvent.UNREAD_MESSAGE_NAVI_READ).doOnSuccess({ unreadMessageRepository.publish(UnreadMessage.NotDisplay) })
}
