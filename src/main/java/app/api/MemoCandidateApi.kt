/*
 * Posts an image as a multipart body and emits the image memo candidates reply as a raw JSON tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single

interface MemoCandidateApi {
    @POST("/personal_memos/image_memo_candidates.json")
    fun listImageMemoCandidates(@Body image: MultipartBody): Single<JsonNode>
}
