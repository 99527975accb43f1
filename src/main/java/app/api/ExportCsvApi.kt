/*
 * Drives CSV export: POST requests start orders or downloads, GET requests list downloads or fetch
 * the latest, and replies stay untyped JSON trees.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST

interface ExportCsvApi {
    @GET("/export/csv_downloads.json")
    fun listCsvDownloads(): Observable<JsonNode>

    @POST("/export/csv_orders.json")
    fun createCsvOrders(): Completable

    /**
     * Same path as listCsvDownloads; only the HTTP method differs.
     */
    @POST("/export/csv_downloads.json")
    fun createCsvDownloads(): Observable<JsonNode>

    @GET("/export/csv_downloads/latest.json")
    fun getLatestCsvDownload(): Observable<JsonNode>
}
