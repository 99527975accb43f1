/*
 * Fetches either the stamp package list or one package by string id, each as a JsonNode
 * Observable.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface StampApi {

    @GET("/stamp/stamp_packages.json")
    fun getStampPackages(): Observable<JsonNode>


    @GET("/stamp/stamp_packages/{id}.json")
    fun getStampPackage(@Path("id") id: String): Observable<JsonNode>
}
