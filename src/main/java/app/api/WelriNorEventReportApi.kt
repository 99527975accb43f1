/*
 * Reads event reports singly or in batches and posts a watch video action for one report.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WelriNorEventReportApi {
    @GET("/career_tab/event_reports/{id}.json")
    fun getEventReport(@Path("id") id: Long): Single<JsonNode>

    /**
     * Each id repeats the report_ids[] parameter, so [3, 7] becomes report_ids[]=3&report_ids[]=7
     * before encoding; an empty array sends none.
     */
    @GET("/career_tab/event_reports.json")
    fun listEventReports(@Query("report_ids[]") reportIds: LongArray): Single<JsonNode>

    @POST("/career_tab/event_reports/{id}/watch_video")
    fun watchVideo(@Path("id") id: Long): Completable
}
