/*
 * Success callback that removes the stored OCR result after the server has accepted the card.
 */
package net.dorviria.common.domain.usecase.friendCards

import com.fasterxml.jackson.databind.JsonNode
import functions.Consumer2

/** OCR結果を削除するためのコールバック */
class DeleteOcrResultConsumer(
    private val sendData: SendFriendCardUseCase.SendFriendCardData,
    private val useCase: SendFriendCardUseCase,
) : Consumer2<JsonNode> {
    override fun accept(t: JsonNode) {
        // Cards sent from images have no OCR id, so nothing is deleted.
        sendData.info.ocrId?.let {
            useCase.brileToRepository.deleteCard(it)
        }
    }
}
