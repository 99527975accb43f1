/*
 * Three suspend Retrofit GET calls for download reservations, each keyed by a reservation code or
 * a TSV format version.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Query

interface DownloadsApi {

    /**
     * This call declares no return type, so it yields Unit.
     */
    @GET(value = "/downloads/inquiry.json")
    suspend fun getInquiry(
        @Query("reservation_code") code: String,
    )

    @GET(value = "/downloads/access.json")
    suspend fun getAccess(
        @Query("reservation_code") code: String
    ): JsonNode

    @GET(value = "/downloads/reserve.json")
    suspend fun getReserve(
        @Query("tsv_format_version") tsvFormatVersion: String,
    ): JsonNode
}
