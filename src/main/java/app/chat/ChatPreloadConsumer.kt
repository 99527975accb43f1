/*
 * Takes each chat room list JSON emitted during preload and queues an UpsertMessagesAction for it
 * on the use case's realmManager, passing along this consumer's refresh flag.
 */
package app.chat

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * チャットルーム一覧プリロードコンシューマー
 */
class ChatPreloadConsumer<T>(
    private val preloadUseCase: PreloadChatRoomsUseCase,
    private val refresh: Boolean
) : Consumer<T> {
    /**
     * The cast to JsonNode throws ClassCastException if T is any other type.
     */
    override fun accept(jsonNode: T) {
        // 取得したJSONをRealmに格納
        val upsert = UpsertMessagesAction(
            jsonNode = jsonNode as JsonNode,
            refresh = refresh,
            useCase = preloadUseCase
        )
        preloadUseCase.realmManager.addListener { realm -> upsert(this, realm) }
    }
}
