package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.POST

interface ExportCsvApi {
    /**
     * GET and POST share csv_downloads.json: GET lists downloads, POST creates them. Latest has
     * its own path.
     */
    @GET("/export/csv_downloads.json")
    fun listCsvDownloads(): jc.l_2<JsonNode>

    @POST("/export/csv_orders.json")
    fun createCsvOrders(): jc.b

    @POST("/export/csv_downloads.json")
    fun createCsvDownloads(): jc.l_2<JsonNode>

    @GET("/export/csv_downloads/latest.json")
    fun getLatestCsvDownload(): jc.l_2<JsonNode>
}
