/*
 * Builds a new map of request headers that describe the app build and the device: app and API
 * versions, model, OS release, language, time zone, package name, brand, manufacturer and a
 * User-Agent. Each call reads the current values, so a locale or time zone change shows up in the
 * next map.
 */
package app.device.info

import android.content.Context
import android.os.Build
import net.dorviria.R
import app.util4.defaultLocale
import app.util4.getVersionName
import java.util.HashMap
import java.util.TimeZone

class DeviceHeadersProvider(val context: Context) {

    fun buildHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("X-EIGHT-DEVICETYPE", "Android")
            put("X-EIGHT-REQUEST", "api")
            put("X-EIGHT-APPVERSION", context.getVersionName())
            // The API version comes from an integer resource and is sent in its decimal string
            // form.
            put("X-EIGHT-APIVERSION", context.resources.getInteger(R.integer.api_ver).toString())
            put("X-EIGHT-DEVICEMODELNAME", Build.MODEL)
            put("X-EIGHT-DEVICEVERSION", Build.VERSION.RELEASE)
            put("X-EIGHT-LANGUAGE", defaultLocale().language)
            put("X-EIGHT-TIMEZONE", TimeZone.getDefault().id)
            put("X-EIGHT-APPID", context.packageName)
            put("X-EIGHT-DEVICEBRAND", Build.BRAND)
            put("X-EIGHT-DEVICEMANUFACTURER", Build.MANUFACTURER)
            // The version is appended with no separator, so version 5.2.0 gives "Android
            // Eight5.2.0".
            put("User-Agent", "Android Eight" + context.getVersionName())
        }
    }
}
