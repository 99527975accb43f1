package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * EventSharePostApi経由で送信
 */
class ApiRequestMapper(val bind: EventSharePostUseCase) : mc.h_2<o60.v_2, jc.q_2<JsonNode>> {
    override fun apply(param: o60.v_2): jc.q_2<JsonNode> {
        val apiProvider = bind.apiProvider
        // Builds an API instance from the provider for each request, then sends the multipart
        // body.
        return apiProvider.create(apiProvider.apiClass).createEventSharePost(param)
    }
}
