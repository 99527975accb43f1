package testing

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * The device's advertising-ID service of Google Play services, which the host lacks: with this shadow (a test's
 * `@Config(shadows = ...)`) getAdvertisingIdInfo answers as a device does, with the device's one advertising id
 * ([ID], made once for the process) and limit-ad-tracking off.
 */
@Implements(AdvertisingIdClient::class)
class AdvertisingIdProvided {
    companion object {
        val ID: String = UUID.randomUUID().toString()

        @JvmStatic @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info(ID, false)
    }
}
