package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MultipartBody

/**
 * EventSharePostApi経由で送信
 */
class ApiRequestMapper(val bind: EventSharePostUseCase) : mc.h_2<MultipartBody, jc.q_2<JsonNode>> {
    override fun apply(param: MultipartBody): jc.q_2<JsonNode> {
        val apiProvider = bind.apiProvider
        // Builds an API instance from the provider for each request, then sends the multipart
        // body.
        return apiProvider.create(apiProvider.apiClass).createEventSharePost(param)
    }
}
