// Stand-in for Airship's entry point (com.urbanairship.UAirship, not served by a registry): push and analytics are
// not sent anywhere; takeOff makes the one instance and hands it to the ready callback.
package com.urbanairship

import android.app.Application
import com.urbanairship.actions.ActionRegistry
import com.urbanairship.actions.DeepLinkListener
import com.urbanairship.analytics.Analytics
import com.urbanairship.contact.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor() {
    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    val privacyManager = PrivacyManager()
    val contact = Contact(privacyManager)
    val analytics = Analytics()
    val pushManager = PushManager()
    val urlAllowList = UrlAllowList()
    val actionRegistry = ActionRegistry()
    var deepLinkListener: DeepLinkListener? = null

    companion object {
        @Volatile
        private var instance: UAirship? = null

        @JvmStatic
        fun takeOff(application: Application, readyCallback: OnReadyCallback?) {
            val airship = synchronized(this) { instance ?: UAirship().also { instance = it } }
            readyCallback?.onAirshipReady(airship)
        }

        /** The instance made by takeOff (made here if takeOff has not run yet). */
        @JvmStatic
        fun shared(): UAirship = synchronized(this) { instance ?: UAirship().also { instance = it } }
    }
}
