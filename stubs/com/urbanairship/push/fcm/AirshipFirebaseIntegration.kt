// Stand-in for Airship's FCM integration (com.urbanairship.push.fcm, not served by a registry): messages and
// tokens are accepted and dropped, as no push service runs here.
package com.urbanairship.push.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object AirshipFirebaseIntegration {
    @JvmStatic
    fun processMessageSync(context: Context, message: RemoteMessage) = Unit

    @JvmStatic
    fun processNewToken(context: Context, token: String?) = Unit
}
