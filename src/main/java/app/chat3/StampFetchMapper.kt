/*
 * Ignores its Unit input and posts the stamp to the room through the chat API, using the raw value
 * of the STAMP content type.
 */
package app.chat3

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

class StampFetchMapper(
    private val stampCode: String,
    private val roomId: RoomId,
    private val useCase: StampSendAction,
) : Function<Unit, SingleSource<out Any>> {
    override fun apply(t: Unit): SingleSource<out Any> {
        // singleOrError fails when the post returns no item or more than one.
        return useCase.apiProvider.create(useCase.apiProvider.errorHandler)
            .postStampMessage(roomId.value, stampCode, MessageEntity.ContentType.STAMP.rawValue)
            .singleOrError()
    }
}
