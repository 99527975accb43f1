package testing

import android.content.Intent
import android.os.Looper
import net.dorviria.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its launcher starts it (SplashActivity loads the start status and the user status) and
 * returns the Intent of the screen it opens next (MainActivity once signed in), idling the main looper meanwhile.
 */
fun launchApp(seconds: Long = 30): Intent {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(splash).nextStartedActivity?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("SplashActivity started no next screen within $seconds s")
}

/**
 * The full sync that LoginActivity queues after signing in (AllSyncWorker.enqueue(this, true)), run as WorkManager
 * would run it: it fills the local cards and people and stores my profile.
 */
fun fullSync() {
    val worker = net.dorviria.common.component.worker.AllSyncWorker(
        org.robolectric.RuntimeEnvironment.getApplication(),
        workerParameters(androidx.work.Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()),
    )
    val result = onWorkerThread { kotlinx.coroutines.runBlocking { worker.doWork() } }
    if (result != androidx.work.ListenableWorker.Result.success()) throw AssertionError("the full sync failed: $result")
}
