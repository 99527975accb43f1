package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MultipartBody

/**
 * Send createPost request.
 */

class PostResponseMapper(private val repository: PostSubmitRepository) :
    mc.h_2<MultipartBody, jc.l_2<JsonNode>> {

    /**
     * Sends each form body through createPost on an api instance made by the provider.
     */
    override fun apply(formData: MultipartBody): jc.l_2<JsonNode> {
        val apiProvider = repository.apiProvider
        return apiProvider.create(apiProvider.apiClass).createPost(formData)
    }
}
