package testing

import androidx.work.Data
import app.injection3.AppComponent
import kotlinx.coroutines.runBlocking
import net.dorviria.common.component.worker.AllSyncWorker
import org.robolectric.RuntimeEnvironment

/**
 * [signIn], then the first full sync that the log-in screen enqueues after it (AllSyncWorker.enqueue(this, true)),
 * run as WorkManager runs it: the local store then holds the user's own person, as on a device after log-in.
 */
fun signInAndSync(mail: String = TARO_MAIL, password: String = TARO_PASSWORD): AppComponent {
    val component = signIn(mail, password)
    val input = Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()
    onWorkerThread { runBlocking { AllSyncWorker(RuntimeEnvironment.getApplication(), workerParameters(input)).doWork() } }
    return component
}
