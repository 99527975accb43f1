/*
 * Shares one static relay that passes each published ImageSource to whoever is subscribed at that
 * moment.
 */
package app.devicecode

import app.person2.ImageSource
import com.jakewharton.rxrelay3.PublishRelay

class ApiServices {
    companion object {
        @JvmField
        val apiService: PublishRelay<ImageSource> = PublishRelay.create()
    }
}
