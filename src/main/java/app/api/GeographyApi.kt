/*
 * Fetches the available countries from one endpoint in two ways: a suspend call parsed into
 * CountryList, or an Observable emitting the raw JSON tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit.model.CountryList
import retrofit2.http.GET

interface GeographyApi {

    @GET("/geography/eight_countries/available_countries.json")
    suspend fun fetchAvailableCountries(): CountryList

    @GET("/geography/eight_countries/available_countries.json")
    fun observeAvailableCountries(): Observable<JsonNode>
}
