/*
 * Records two action logs through the app's logger and lets WorkManager run the unique upload job
 * that recording enqueues. It then checks that the backend received both logs in the order
 * recorded, that the first kept its property JSON as given, and that the local store of unsent
 * logs is empty.
 */
package net.dorviria.common.component.worker.actionlog

import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.syncState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.onWorkerThread
import testing.signInAndSync
import testing.WithBackend

/** The action logs the app records are uploaded by SendActionLogWorker (POST /people/me/activities.json). */
@RunWith(RobolectricTestRunner::class)
class SendActionLogWorkerTest : WithBackend() {

    @Test
    fun recordedLogsArePostedAndDropped() {
        val component = signInAndSync()
        val logger = component.actionLogger()
        logger.logIdProperty(9001, "{\"source\":\"test\"}")
        logger.logId(9002)

        // ActionLogSaver enqueued the unique work "SendActionLogWorker"; WorkManager runs it.
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Polls every 100 ms for up to 20 seconds until some work of that unique name reaches a
        // finished state. If none does, the states seen are still returned, and the assertion
        // below fails showing them.
        val finished = onWorkerThread {
            val deadline = System.currentTimeMillis() + 20_000
            var infos = workManager.getWorkInfosForUniqueWork("SendActionLogWorker").get()
            while (infos.none { it.state.isFinished } && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                infos = workManager.getWorkInfosForUniqueWork("SendActionLogWorker").get()
            }
            infos.map { it.state }
        }

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), finished)
        val sent = synchronized(backend) { backend.syncState.activities[1001L].orEmpty().toList() }
        // 9001 must come before 9002, the order in which they were logged.
        assertEquals(listOf(9001L, 9002L), sent.map { it["action_id"].asLong() })
        assertEquals("{\"source\":\"test\"}", sent[0]["property"].asText())
        assertTrue(component.unsentActionLogSource.get().loadActionLogs().isEmpty())
    }
}
