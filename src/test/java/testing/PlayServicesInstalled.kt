package testing

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's Google Play services, which the host lacks: with this shadow (a test's `@Config(shadows = ...)`)
 * the availability check answers as a device with current Play services does, 0 (SUCCESS).
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesInstalled {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = 0

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = 0
}
