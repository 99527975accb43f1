package testing.contacts

import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import app.injection3.AppComponent
import kotlinx.coroutines.runBlocking
import net.dorviria.common.component.worker.AllSyncWorker
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.onWorkerThread
import testing.signIn
import testing.workerParameters

/** Signs in and runs the full sync that LoginActivity queues after it (AllSyncWorker.enqueue(this, true)). */
fun signInAndSync(): AppComponent {
    val component = signIn()
    val sync = AllSyncWorker(RuntimeEnvironment.getApplication(), workerParameters(Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()))
    assertEquals(ListenableWorker.Result.success(), onWorkerThread { runBlocking { sync.doWork() } })
    return component
}

/** Idles the main looper until [done] holds (at most 20 s), while background work goes on. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}
