/*
 * Receives Firebase push messages and token refreshes. Each message goes to the startup hooks
 * first. Only when an account exists is it parsed into a notification and handed to the work
 * factory. A new token always goes to the hooks and to AppsFlyer, but is posted through the
 * smart-device use case only for a signed-in account. All four injected fields are lateinit, so
 * injection in onCreate must finish before any callback runs.
 */
package net.dorviria.component.services.fcm

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.startup.PostSmartDeviceUseCase
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.notification.worker.NotificationWorkFactory
import net.dorviria.common.component.worker.notification.NotificationBase
import net.dorviria.datasource.account.EightNewAccountManager
import app.cardimage.AppStartupHooks

class EightFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var processFirebaseMessagingUseCase: NotificationWorkFactory

    @Inject
    lateinit var postSmartDeviceUseCase: PostSmartDeviceUseCase

    @Inject
    lateinit var eightNewAccountManager: EightNewAccountManager

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    override fun onCreate() {
        // Injection comes before super.onCreate so the lateinit fields are set before the service
        // can deliver a message or token.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        airshipUtil.handleMessage(this, remoteMessage)

        // Messages for a device with no account stop here, after the hooks have already seen them.
        val mgr = EightNewAccountManager.getInstance(applicationContext)
        if (!mgr.hasAccount()) return

        // A payload that NotificationBase.create rejects with IllegalArgumentException is dropped
        // without notice.
        try {
            val notification = NotificationBase.create(remoteMessage.data)
            processFirebaseMessagingUseCase.subscribe(notification)
        } catch (ignore: IllegalArgumentException) {
            // NOP
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        airshipUtil.handleNewToken(this)
        AppsFlyerLib.getInstance().updateServerUninstallToken(
            applicationContext,
            token
        )

        // The hooks and AppsFlyer already have the token at this point; only the server post
        // depends on an account.
        if (!eightNewAccountManager.hasAccount()) {
            return
        }

        postSmartDeviceUseCase.subscribe()
    }
}
