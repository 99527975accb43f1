/*
 * Saves a timestamp for the fixed theme URL, then publishes that URL on the shared relay.
 */
package app.devicecode

import app.image4.AppImageLoader
import app.person2.ImageSource

class ThemeRequester {
    fun request() {
        val payload = ImageSource.Url("eight_api:///eight_users/me/theme")
        AppImageLoader.saveImageTimestamp(payload.url)
        ApiServices.apiService.accept(payload)
    }
}
