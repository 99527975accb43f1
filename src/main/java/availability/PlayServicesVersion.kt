package availability

import com.google.android.gms.common.GoogleApiAvailability

/** The Play services version this build was made against, the minimum the availability check asks for. */
object PlayServicesVersion {
    @JvmField
    val VERSION_CODE: Int = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
