package app.chat3

import mc.h_2
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

class StampFetchMapper(
    private val stampCode: String,
    private val roomId: RoomId,
    private val useCase: StampSendAction,
) : h_2<Unit, Any> {
    /**
     * Posts the stamp using the raw value of the STAMP content type. The call is made each time
     * this runs.
     */
    override fun apply(t: Unit): Any {
        return useCase.apiProvider.create(useCase.apiProvider.errorHandler)
            .postStampMessage(roomId.value, stampCode, MessageEntity.ContentType.STAMP.rawValue)
            .singleOrError()
    }
}
