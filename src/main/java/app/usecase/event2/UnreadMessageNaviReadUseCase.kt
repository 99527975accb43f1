package app.usecase.event2

import jc.q_2
import net.dorviria.domain.unreadMessage.UnreadMessage
import unreadmessage.UnreadMessageRepository
import usecase.SingleUseCase
import usecase.UseCaseDispatcher

class UnreadMessageNaviReadUseCase (
    private val recordUserEventUseCase: RecordUserEventUseCase,
    private val unreadMessageRepository: UnreadMessageRepository,
    private val dispatcher: UseCaseDispatcher,
) : SingleUseCase<Unit> {
    override fun getDispatcher(): UseCaseDispatcher = dispatcher

    /**
     * Records UNREAD_MESSAGE_NAVI_READ and sets the unread message state to NotDisplay; each call
     * builds a new Single.
     */
    override fun getSingle(): q_2<Unit> =
        recordUserEventUseCase
                .singleFor(RecordUserEventUseCase.UserEvent.UNREAD_MESSAGE_NAVI_READ).doOnSuccess({ unreadMessageRepository.update(UnreadMessage.NotDisplay) })
}
