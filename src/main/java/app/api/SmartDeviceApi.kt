/*
 * Registers a device for notifications and fetches launch info and badge data as JSON Observables.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SmartDeviceApi {
    /**
     * The three device values are sent as form fields nested under smart_device_smart_device[...],
     * and the call emits only completion or an error.
     */
    @FormUrlEncoded
    @POST("/smart_devices.json")

    fun registerSmartDevice(
        @Field("smart_device_smart_device[device_code]") deviceCode:String,
        @Field("smart_device_smart_device[notification_version]") notificationVersion: Int,
        @Field("smart_device_smart_device[device_identification_id]") deviceIdentificationId: String
    ): Completable

    /**
     * These two methods are not suspend functions, so they rely on the call adapter for Observable.
     */
    @GET("/smart_phone_applications/launch.json")
    fun getLaunchInfo(): Observable<JsonNode>

    @GET("/smart_devices/badge.json")
    fun getBadge(): Observable<JsonNode>
}
