/*
 * Success callback that deletes the stored photo record for the sent card and ignores the response
 * JSON.
 */
package net.dorviria.common.domain.usecase.friendCards

import com.fasterxml.jackson.databind.JsonNode
import functions.Consumer2

/** 撮影した写真データを削除するためのコールバック */
class DeletePhotoConsumer(
    private val sendData: SendFriendCardUseCase.SendFriendCardData,
    private val useCase: SendFriendCardUseCase,
) : Consumer2<JsonNode> {
    override fun accept(t: JsonNode) {
        useCase.photoDataDao.deleteByPhotoId(sendData.info.photoId)
    }
}
