/*
 * Success callback that passes the server's card JSON to the saver, together with the exchange
 * date and label ids from the request.
 */
package net.dorviria.common.domain.usecase.friendCards

import com.fasterxml.jackson.databind.JsonNode
import functions.Consumer2
import option.Options

class SaveFriendCardConsumer(
    private val sendData: SendFriendCardUseCase.SendFriendCardData,
    private val useCase: SendFriendCardUseCase,
) : Consumer2<JsonNode> {
    override fun accept(t: JsonNode) {
        useCase.friendCardRepository.saveFriendCard(
            t,
            Options.ofNullable(sendData.exchangeDate),
            Options.ofNullable(sendData.labelIds)
        )
    }
}
