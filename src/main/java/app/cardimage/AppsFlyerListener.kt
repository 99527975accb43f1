/*
 * Receives AppsFlyer conversion results. When the install's media source and campaign both equal
 * the student values held in string resources, it turns on the student business card creation flag
 * in preferences. Failed lookups are recorded to Crashlytics, and the two attribution callbacks do
 * nothing.
 */
package app.cardimage

import android.content.Context
import app.preferences.AppPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.R

class AppsFlyerListener(
    private val context: Context,
    private val eightSharedPreferences: AppPreferences
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val mediaSourceKey = context.getString(R.string.v8_appsflyer_conversion_data_key_media_source)
        val campaignKey = context.getString(R.string.v8_appsflyer_conversion_data_key_campaign)
        // All four checks must pass. A null map, a missing key or any mismatched value leaves the
        // preference unchanged, and nothing here ever sets it back to false.
        if (conversionData != null &&
            conversionData.containsKey(mediaSourceKey) &&
            conversionData.containsKey(campaignKey) &&
            context.getString(R.string.v8_appsflyer_tracking_student_media_source) == conversionData[mediaSourceKey] &&
            context.getString(R.string.v8_appsflyer_tracking_student_campaign) == conversionData[campaignKey]
        ) {
            eightSharedPreferences.isStudentBusinessCardCreationFlow = true
        }
    }

    override fun onConversionDataFail(p0: String?) {
        FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("AppsFlyer error getting conversion data: $p0"))
    }

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) = Unit

    override fun onAttributionFailure(p0: String?) = Unit
}
