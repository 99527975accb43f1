package airship

import android.content.Context
import android.os.Build
import androidx.camera.core.impl.s_2
import app.cardimage.AppStartupHooks
import app.cardimage.NotificationChannels
import app.cardimage.PermissionUtil
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.json.JsonValue
import com.urbanairship.push.notifications.AirshipNotificationProvider
import d9.o_2
import ja.e2_2
import ja.h1_2
import ja.q_2
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mycard.UserStatusFlags
import net.dorviria.app.EightApplication
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.dorviria.datasource.account.EightNewAccountManager
import ob.a_2
import automation.x_2

/**
 * Airship work goes through operateAirship and runs later; UAirship.h and the FCM handlers run on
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
     * before the work runs. UAirship.g() is fetched inside the coroutine.
     */
    private fun operateAirship(function: Function2<AirshipUtilImpl, UAirship, Any?>) {
        GlobalScope.launch {
            val airship = UAirship.g()

            function.invoke(this@AirshipUtilImpl, airship)

        }
    }

    override fun initialize() {
        this.operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->
            val contact = airship.s
            if (!h1_2.a(contact.f_2)) {
                UALog.d(null, q_2.d)
            } else {
                contact.j.e(e2_2.i_2.i)
            }
        })
    }

    override fun trackScreen(namedUserId: String) {
        // type 0 selects the named-user branch, with namedUserId as its argument.
        operateAirship(AirshipNamedUserAction(namedUserId, 0))
    }

    override fun handleDeepLink(screenName: AirshipScreen) {
        operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->
            airship.f.h(screenName.rawValue)
        })
    }

    override fun handleMessage(context: EightFirebaseMessagingService, remoteMessage: RemoteMessage) {
        a_2.a(context, remoteMessage)
    }

    override fun handleNewToken(context: EightFirebaseMessagingService) {
        a_2.b(context, null)
    }

    override fun attachApplication(application: EightApplication) {

        // The setup callback is handed over synchronously; the configuration below runs afterwards
        // in a coroutine.
        UAirship.h(application, AirshipSetupCallback(this))

        operateAirship(function = { util: AirshipUtilImpl, airship: UAirship ->

            (airship.i).also { config ->

                if (Build.VERSION.SDK_INT >= 33) {
                    config.j(
                        PermissionUtil.isGranted(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    )
                } else {
                    config.j(true)
                }

                (config.i as AirshipNotificationProvider).e = NotificationChannels.ChannelId.GENERAL.value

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
                airship.l.b(3, pattern)
            }

            airship.a = s_2(util)

            // Set a 30 second display interval for in-app messages
            val messaging = x_2.a_2.a().b_4
            val displayInterval = TimeUnit.SECONDS.toMillis(30L)
            val coordinator = messaging.a
            synchronized(coordinator.b_4) {
                // The stored value and the timer are both changed while holding the lock on b_4.
                val store = coordinator.b_4
                // Stored in milliseconds: 30 seconds gives 30000.
                store.a.j(displayInterval, "UAInAppMessageManagerDisplayInterval")
                val timer = store.c
                timer.f = displayInterval.toDuration(DurationUnit.SECONDS)
                timer.c()
            }

        })
    }

    /**
     * Sends a custom event named eventName with value 1. The five properties are read when the
     * coroutine runs, not when saveToken is called.
     */
    override fun saveToken(eventName: String) {
        operateAirship(function = { _: AirshipUtilImpl, airship: UAirship ->

            val builder = o_2.a_2(eventName)
            builder.b = BigDecimal(1)
            builder.g.put("is_logged_in", JsonValue.wrap(eightNewAccountManager.hasAccount()))
            builder.g.put("is_temporary_use", JsonValue.wrap(userStatusStore.value.isTemporaryUser))
            builder.g.put("is_premium_user", JsonValue.wrap(userStatusStore.value.isPremium))
            builder.g.put("my_person_id", JsonValue.wrap(userStatusStore.value.personId))
            builder.g.put("is_company_premium_user", JsonValue.wrap(userStatusStore.value.isEightTeamMember))
            val customEvent = o_2(builder)

            airship.f.g(customEvent)

        })
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        // Sets isEnabled as given, without the permission check made in attachApplication.
        operateAirship(function = { _: AirshipUtilImpl, uairshipInstance: UAirship ->
            uairshipInstance.i.j(isEnabled)
        })
    }


}
