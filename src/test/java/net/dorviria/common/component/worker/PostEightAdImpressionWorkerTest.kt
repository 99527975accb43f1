/*
 * Drives the ad-impression worker against the test backend. Valid input with a request id and a
 * session is posted as exactly one impression tied to the signed-in person. Refused or incomplete
 * input changes only the worker's result and adds no impression.
 */
package net.dorviria.common.component.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import backend.adsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.WithBackend
import testing.onWorkerThread
import testing.signIn
import testing.workerParameters

@RunWith(RobolectricTestRunner::class)
class PostEightAdImpressionWorkerTest : WithBackend() {

    @Test
    fun anAdsImpressionIsPosted() {
        signIn()
        val input = Data.Builder().putString("REQUEST_ID", "ad-req-7001").putString("SESSION", "ad-session-7001").build()
        val worker = PostEightAdImpressionWorker(RuntimeEnvironment.getApplication(), workerParameters(input))
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { worker.doWork() })

        // single() fails unless exactly one impression was recorded, so a duplicate post would
        // fail this test.
        val impression = synchronized(backend.adsState) { backend.adsState.impressions.single() }
        assertEquals(Triple("ad-req-7001", "ad-session-7001", backend.user(TARO_MAIL)!!.personId), impression)
    }

    @Test
    fun aRefusedImpressionIsRetriedAndOneWithoutItsRequestFails() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // The count is taken before the two bad calls, so the last assertion shows that neither of
        // them posted anything, whatever was there before.
        val posted = synchronized(backend.adsState) { backend.adsState.impressions.size }
        val unknown = Data.Builder().putString("REQUEST_ID", "ad-req-9999").putString("SESSION", "ad-session-9999").build()
        // The backend refuses a request id it does not know, and the worker answers with retry
        // rather than failure, leaving the work for WorkManager to run again.
        assertEquals(ListenableWorker.Result.retry(), onWorkerThread { PostEightAdImpressionWorker(app, workerParameters(unknown)).doWork() })
        val noSession = Data.Builder().putString("REQUEST_ID", "ad-req-7001").build()
        // Input without SESSION cannot be posted at all, so the worker fails at once instead of
        // retrying.
        assertEquals(ListenableWorker.Result.failure(), onWorkerThread { PostEightAdImpressionWorker(app, workerParameters(noSession)).doWork() })
        assertEquals(posted, synchronized(backend.adsState) { backend.adsState.impressions.size })
    }
}
