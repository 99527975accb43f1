/*
 * Implements the app startup hooks by forwarding each one to the Airship SDK. attachApplication
 * starts Airship with an AirshipSetupCallback, then queues setup of notifications, the URL allow
 * list, deep link handling and in-app message pacing. Every other hook except the two FCM handlers
 * queues a single Airship operation through operateAirship. Queued operations are separate
 * coroutines, so the order they run in is not tied to the order of the calls.
 */
package airship

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.cardimage.AppStartupHooks
import app.cardimage.NotificationChannels
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.actions.DeepLinkListener
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.json.JsonValue
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import com.urbanairship.push.notifications.AirshipNotificationProvider
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mycard.UserStatusFlags
import permissioncheck.PermissionGrants
import net.dorviria.app.EightApplication
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.dorviria.datasource.account.EightNewAccountManager

/**
 * Airship work goes through operateAirship and runs later; UAirship.takeOff and the FCM handlers run on
 * the caller's thread.
 */
class AirshipUtilImpl(
    val customLandingPageAction: CustomLandingPageAction,
    private val eightNewAccountManager: EightNewAccountManager,
    private val context: Context,
    private val userStatusStore: UserStatusFlags
) : AppStartupHooks {

    /**
     * Each call starts its own GlobalScope coroutine, tied to no lifecycle, so the caller returns
     * before the work runs. UAirship.shared() is fetched inside the coroutine.
     */
    private fun operateAirship(function: Function2<AirshipUtilImpl, UAirship, Any?>) {
        GlobalScope.launch {
            // launch is given no context, so the work runs on the default dispatcher, not the
            // caller's thread.
            val airship = UAirship.shared()

            // This instance is passed as the first argument, so lambdas such as the deep link
            // listener can reach its context through it.
            function.invoke(this@AirshipUtilImpl, airship)

        }
    }

    override fun initialize() {
        // Resets the Airship contact, which trackScreen may have identified with a named user.
        this.operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->
            airship.contact.reset()
        })
    }

    override fun trackScreen(namedUserId: String) {
        // Type 0 makes AirshipNamedUserAction identify the contact as namedUserId, unless the
        // contact already has that id.
        operateAirship(AirshipNamedUserAction(namedUserId, 0))
    }

    override fun handleDeepLink(screenName: AirshipScreen) {
        // Records a screen view under the enum's rawValue; for example, AirshipScreen.NOTIFICATION
        // is tracked as "news".
        operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->
            airship.analytics.trackScreen(screenName.rawValue)
        })
    }

    override fun handleMessage(context: EightFirebaseMessagingService, remoteMessage: RemoteMessage) {
        // The message is handled synchronously, so it is processed before the messaging service
        // callback returns.
        AirshipFirebaseIntegration.processMessageSync(context, remoteMessage)
    }

    override fun handleNewToken(context: EightFirebaseMessagingService) {
        AirshipFirebaseIntegration.processNewToken(context, null)
    }

    override fun attachApplication(application: EightApplication) {

        // Once Airship is ready, AirshipSetupCallback enables push and analytics and registers
        // customLandingPageAction.
        UAirship.takeOff(application, AirshipSetupCallback(this))

        operateAirship(function = { util: AirshipUtilImpl, airship: UAirship ->

            (airship.pushManager).also { config ->

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 (TIRAMISU), notifications follow the POST_NOTIFICATIONS
                    // runtime permission. Earlier versions have no such permission, so
                    // notifications are enabled outright there.
                    config.userNotificationsEnabled = (
                        PermissionGrants.isGranted(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    )
                } else {
                    config.userNotificationsEnabled = true
                }

                (config.notificationProvider as AirshipNotificationProvider).defaultNotificationChannel = NotificationChannels.ChannelId.GENERAL.value

            }

            // Register each allowed URL pattern with scope 3
            for (pattern in listOf(
                "https://*.contacts-app.example/*",
                "https://contacts-app.example/*",
                "https://play.google.com/*",
                "https://apps.apple.com/*",
                "https://*.signup-portal.example/*",
                "https://signup-portal.example/*",
                "https://support-center.example/*",
                "https://*.short-links.example/*",
                "https://short-links.example/*",
                "https://*.contacts-app-regional.example/*",
                "https://contacts-app-regional.example/*"
            )) {
                airship.urlAllowList.addEntry(pattern, 3)
            }

            // A deep link opens in this app as a VIEW intent.
            airship.deepLinkListener = DeepLinkListener { deepLink ->
                util.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(util.context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // Returning true reports the link as handled, so Airship does not run its own deep
                // link handling as well.
                true
            }

            // Set a 30 second display interval for in-app messages
            val messaging = InAppAutomation.shared().inAppMessaging
            messaging.displayInterval = TimeUnit.SECONDS.toMillis(30L)

        })
    }

    override fun saveToken(eventName: String) {
        // Builds a custom event with value 1, named by eventName, whose properties hold the login
        // state and the user's status flags. These values are read when the coroutine runs, not
        // when saveToken is called.
        operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->

            val builder = CustomEvent.Builder(eventName)
            builder.setEventValue(BigDecimal(1))
            builder.addProperty("is_logged_in", JsonValue.wrap(eightNewAccountManager.hasAccount()))
            builder.addProperty("is_temporary_use", JsonValue.wrap(userStatusStore.value.isTemporaryUser))
            builder.addProperty("is_premium_user", JsonValue.wrap(userStatusStore.value.isPremium))
            builder.addProperty("my_person_id", JsonValue.wrap(userStatusStore.value.personId))
            builder.addProperty("is_company_premium_user", JsonValue.wrap(userStatusStore.value.isEightTeamMember))
            val customEvent = builder.build()

            airship.analytics.addEvent(customEvent)

        })
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        // Overrides the value that attachApplication derives from the permission check. Both are
        // queued, so whichever coroutine runs last sets the final value.
        operateAirship(function = { _: AirshipUtilImpl, uairshipInstance: UAirship ->
            uairshipInstance.pushManager.userNotificationsEnabled = isEnabled
        })
    }

    override fun pauseInAppMessages() {
        // The pause is set on the shared InAppAutomation, so the UAirship argument goes unused.
        operateAirship(function = { _: AirshipUtilImpl, _: UAirship ->
            InAppAutomation.shared().isPaused = true
        })
    }


}
