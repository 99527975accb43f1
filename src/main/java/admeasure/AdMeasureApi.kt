package admeasure

import com.fasterxml.jackson.databind.JsonNode
import impression.ImpressionRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The ad measurement API: an ad's impressions and conversion results, under the ad request's id. */
interface AdMeasureApi {

    @POST("/ad_measure/{request_id}/impressions.json")
    fun post(@Path("request_id") requestId: String, @Body request: ImpressionRequest): Completable

    @POST("/ad_measure/{request_id}/conversions.json")
    fun postConversion(@Path("request_id") requestId: String, @Body body: JsonNode): Completable
}
