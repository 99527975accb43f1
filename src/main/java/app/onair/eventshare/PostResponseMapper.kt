/*
 * Sends a finished multipart form to the createPost endpoint of a PostApi built by the
 * repository's API builder, returning the response JSON stream.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import okhttp3.MultipartBody

/**
 * Send createPost request.
 */

class PostResponseMapper(private val repository: PostSubmitRepository) :
    Function<MultipartBody, Observable<JsonNode>> {

    override fun apply(formData: MultipartBody): Observable<JsonNode> {
        val apiProvider = repository.apiProvider
        return apiProvider.create(apiProvider.apiClass).createPost(formData)
    }
}
