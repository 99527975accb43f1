package availability

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.gms.common.GoogleApiAvailability

/** The app's access to Google Play services' availability check, in the form its screens call it. */
class ApiAvailability private constructor(private val availability: GoogleApiAvailability) {

    /** 0 when Play services of at least [minApkVersion] are installed and usable. */
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int =
        availability.isGooglePlayServicesAvailable(context, minApkVersion)

    fun isUserResolvableError(errorCode: Int): Boolean = availability.isUserResolvableError(errorCode)

    fun getErrorDialog(
        activity: Activity,
        errorCode: Int,
        requestCode: Int,
        cancelListener: DialogInterface.OnCancelListener?,
    ): Dialog? = availability.getErrorDialog(activity, errorCode, requestCode, cancelListener)

    companion object {
        @JvmStatic
        fun getInstance(): ApiAvailability = ApiAvailability(GoogleApiAvailability.getInstance())
    }
}
