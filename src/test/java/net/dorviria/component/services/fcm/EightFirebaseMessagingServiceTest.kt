/*
 * Checks the push path end to end. A data message given to EightFirebaseMessagingService ends as a
 * posted notification, the token-posting worker records the device code on the backend, and a new
 * token handed to the service is registered. Each outcome comes from work running on other
 * threads, so the cases poll through onWorkerThread with a deadline and read the backend under its
 * lock.
 */
package net.dorviria.component.services.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.R
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.fullSync
import testing.onWorkerThread
import testing.reportValidatedNetwork
import testing.signIn
import testing.workerParameters
import testing.WithBackend

/** A push message becomes a posted notification; the device's push token is registered with the backend. */
@RunWith(RobolectricTestRunner::class)
class EightFirebaseMessagingServiceTest : WithBackend() {

    @Test
    fun feedLikePushIsPostedAsANotification() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // The own person row the push worker checks comes with the full sync after signing in.
        fullSync()
        // buildService with create runs the service's onCreate, so onMessageReceived can be called
        // on it directly.
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(mapOf("kind" to "701", "id" to "5001", "message" to "Jiro Suzuki liked your post"))
                .build()
        )

        // The service enqueues ProcessFirebaseMessagingWorker; WorkManager runs it and it posts the notification.
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The feed notification is looked up by the push's id "5001" as tag together with the id
        // from resources.
        val feedId = app.resources.getInteger(R.integer.notification_id_feed_notification)
        val posted = onWorkerThread {
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 seconds; the final lookup returns null on timeout, which the
            // assertion below reports.
            while (manager.getNotification("5001", feedId) == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
            manager.getNotification("5001", feedId)
        }
        assertNotNull(posted)
        assertEquals("Jiro Suzuki liked your post", shadowOf(posted).contentText)
    }

    @Test
    fun postSmartDeviceWorkerRegistersThePushToken() {
        val component = signIn()
        val app = RuntimeEnvironment.getApplication()
        // The input PostSmartDeviceUseCase gives the worker once Firebase hands it the token.
        val input = Data.Builder().putString("KEY_TOKEN", "fcm-token-1").putInt("KEY_NOTIFICATION_VERSION", 3).build()

        // The worker is run directly on a worker thread with the input the use case would pass,
        // not through WorkManager.
        onWorkerThread { PostSmartDeviceWorker(app, workerParameters(input)).doWork() }

        val registered = onWorkerThread {
            val deadline = System.currentTimeMillis() + 10_000
            // The stored notification version reaching 3 is taken as the sign the worker finished.
            // The device codes are read after the loop either way, so a timeout shows up as a
            // failed assertion.
            while (component.appPreferences().lastSendingNotificationVersion != 3 && System.currentTimeMillis() < deadline) Thread.sleep(100)
            synchronized(backend) { backend.user(TARO_MAIL)!!.deviceCodes.toSet() }
        }
        assertTrue("fcm-token-1" in registered)
        assertEquals(3, component.appPreferences().lastSendingNotificationVersion)
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheBackend() {
        signIn()
        // Tasks.await must not run on the main thread, so the token Firebase provides here is
        // fetched on a worker thread.
        val token = onWorkerThread { Tasks.await(FirebaseMessaging.getInstance().token) }
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()

        service.onNewToken(token)

        // The service enqueues PostSmartDeviceWorker, which waits for a connected network.
        val registered = onWorkerThread {
            val deadline = System.currentTimeMillis() + 20_000
            // The network is reported on each pass while the queued worker waits for it. The loop
            // stops once the token is among the user's device codes or after 20 seconds.
            while (synchronized(backend) { token !in backend.user(TARO_MAIL)!!.deviceCodes } && System.currentTimeMillis() < deadline) {
                reportValidatedNetwork(RuntimeEnvironment.getApplication()); Thread.sleep(100)
            }
            synchronized(backend) { backend.user(TARO_MAIL)!!.deviceCodes.toSet() }
        }
        assertTrue(token in registered)
    }
}
