package app.actionlog

import android.content.Context
import com.appsflyer.AppsFlyerLib
import net.dorviria.R

fun logAppsFlyerEvent(context: Context, eventName: String) {
    // With an empty dev key resource, the event is skipped instead of sent.
    if (context.getString(R.string.apps_flyer_dev_key).isEmpty()) return
    AppsFlyerLib.getInstance().logEvent(context, eventName, null)
}

/** logAppsFlyerEvent under the name the onboarding screens and profile sync import. */
fun logEvent2(context: Context, eventName: String) = logAppsFlyerEvent(context, eventName)
