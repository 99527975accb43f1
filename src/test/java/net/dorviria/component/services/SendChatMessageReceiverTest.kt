/*
 * Runs ReceiveChatMessageWorker with the input a chat push would give and checks the notification
 * it posts for room 7001. It lets the queued latest-messages work finish, then fires the
 * notification's first action through SendChatMessageReceiver. Last, it checks that the backend's
 * room gets a message from the signed-in user and that the notification goes away. Each wait is a
 * polling loop run through onWorkerThread with its own deadline; backend state is read inside
 * synchronized(backend).
 */
package net.dorviria.component.services

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import backend.postsState
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.reportValidatedNetwork
import testing.signInAndSync
import testing.workerParameters
import testing.WithBackend

/** A chat push becomes a notification whose thumbs-up action sends the reply to the room. */
@RunWith(RobolectricTestRunner::class)
class SendChatMessageReceiverTest : WithBackend() {
    @Test
    fun thumbsUpFromTheNotificationIsSentToTheRoom() {
        signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        // The input EightFirebaseMessagingService gives the worker for a chat message with its body.
        val input = Data.Builder().putString("RECEIVE_KEY_MESSAGE", "Keiko Tanaka: Are you free on Friday?")
            .putLong("RECEIVE_KEY_ROOM_ID", 7001).putInt("RECEIVE_KEY_NOTIFICATION_KIND", 3010).build()
        onWorkerThread { ReceiveChatMessageWorker(app, workerParameters(input)).doWork() }

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by the room id, 7001.
        val posted = shadowOf(manager).getNotification(7001)
        assertNotNull(posted)
        assertEquals("Keiko Tanaka: Are you free on Friday?", shadowOf(posted).contentText)

        // The worker queued the room's latest messages (LoadLatestMessageWorker, on a connected network); they load first.
        val workManager = androidx.work.WorkManager.getInstance(app)
        val loaded = onWorkerThread {
            val deadline = System.currentTimeMillis() + 20_000
            fun state() = workManager.getWorkInfosByTag("TAG_LOAD_LATEST_MESSAGE_WORKER").get().singleOrNull()?.state
            // The network is reported again on each poll while the work waits for it. The loop
            // stops when the work has finished or after 20 seconds, and the state is asserted
            // afterwards.
            while (state()?.isFinished != true && System.currentTimeMillis() < deadline) { reportValidatedNetwork(app); Thread.sleep(100) }
            state()
        }
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, loaded)

        // The user taps the notification's thumbs-up action: its broadcast reaches the receiver, which queues the send.
        val broadcast = shadowOf(posted.actions[0].actionIntent).savedIntent
        // savedIntent is the broadcast Intent inside the action's PendingIntent; calling onReceive
        // directly takes the place of the system delivering it.
        SendChatMessageReceiver().onReceive(app, broadcast)

        val room = synchronized(backend) { backend.postsState.chatRooms.first { it.id == 7001L } }
        val me = backend.user(TARO_MAIL)!!.personId
        val sent = onWorkerThread {
            val deadline = System.currentTimeMillis() + 20_000
            // Only a message whose visitor_id is the signed-in user's person id counts, so
            // messages already in the room from others are ignored.
            fun mine() = synchronized(backend) { room.messages.lastOrNull { it["visitor_id"]?.asLong() == me } }
            while (mine() == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
            mine()
        }
        assertNotNull("the stand-in received the thumbs-up", sent)
        // content_type is read from the JSON node as a number and compared with 2.
        assertEquals(2, sent!!["content_type"].asInt())
        val cancelled = onWorkerThread {
            val deadline = System.currentTimeMillis() + 10_000
            // The notification is removed only after the send, so it is polled for rather than
            // checked once.
            while (shadowOf(manager).getNotification(7001) != null && System.currentTimeMillis() < deadline) Thread.sleep(100)
            shadowOf(manager).getNotification(7001)
        }
        assertNull("the notification is dismissed after sending", cancelled)
    }
}
