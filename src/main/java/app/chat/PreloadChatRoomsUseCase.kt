/*
 * Fetches the first page of chat rooms from the chat API, stores each returned JSON through
 * ChatPreloadConsumer, and then reduces the result to Unit. singleFor passes its flag straight to
 * preloadChatRooms, so both entry points behave the same.
 */
package app.chat

import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import app.text.CountryDependentSettings
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * チャットルーム一覧プリロードユースケース
 */
class PreloadChatRoomsUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
    private val chatApiProvider: ApiBuilder<ChatApi>,
    countryDependentSettings: CountryDependentSettings
) : ParamUseCase<Boolean, Unit> {

    /**
     * This is the page size sent to fetchRooms, read once from the country settings when the
     * object is built.
     */
    internal val limit = countryDependentSettings.channels

    /**
     * チャットルーム一覧プリロード実行
     */
    fun preloadChatRooms(refresh: Boolean): Single<Unit> {
        val fetchRooms = chatApiProvider.create(
            errorHandler = chatApiProvider.errorHandler
        ).fetchRooms(1, refresh, limit)
        // singleOrError fails unless the request stream emits exactly one item.
        return fetchRooms.doOnNext(ChatPreloadConsumer<JsonNode>(this, refresh))
            .map(DiscardToUnitMapper)
            .singleOrError()
    }

    override fun singleFor(param: Boolean): Single<Unit> {
        return preloadChatRooms(param)
    }
}
