/*
 * Declares the callbacks the app uses for screen tracking, deep link handling, Firebase message
 * and token handling, switching notifications, pausing in-app messages and startup through
 * attachApplication and initialize. The interface itself sets no call order.
 */
package app.cardimage

import airship.DeepLink
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.app.EightApplication
import net.dorviria.component.services.fcm.EightFirebaseMessagingService

interface AppStartupHooks {
    fun trackScreen(screen: String)

    fun handleDeepLink(deepLink: DeepLink)

    fun handleMessage(
        service: EightFirebaseMessagingService,
        remoteMessage: RemoteMessage
    )

    fun handleNewToken(service: EightFirebaseMessagingService)

    fun setNotificationsEnabled(enabled: Boolean)

    fun attachApplication(application: EightApplication)

    fun initialize()

    fun saveToken(token: String)

    /** Holds back in-app messages, so none covers a screen such as the card scan. */
    fun pauseInAppMessages()
}
