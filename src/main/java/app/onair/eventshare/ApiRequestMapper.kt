/*
 * Turns a built multipart body into the API call. It creates the API from the use case's provider
 * and apiClass on each call and returns the Single of the JSON response.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import okhttp3.MultipartBody

/**
 * EventSharePostApi経由で送信
 */
class ApiRequestMapper(val bind: EventSharePostUseCase) : Function<MultipartBody, Single<JsonNode>> {
    override fun apply(param: MultipartBody): Single<JsonNode> {
        val apiProvider = bind.apiProvider
        return apiProvider.create(apiProvider.apiClass).createEventSharePost(param)
    }
}
