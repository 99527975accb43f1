package testing

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.Dispatchers
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The parameters WorkManager hands a worker it starts (as androidx.work.testing's builder makes them):
 * the given input data, work run on the calling thread, progress and foreground updates accepted at once.
 */
fun workerParameters(input: Data = Data.EMPTY): WorkerParameters {
    val direct = Executor { it.run() }
    val done = { SettableFuture.create<Void>().apply { set(null) } }
    val noFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.Unconfined,
        WorkManagerTaskExecutor(direct), noFactory,
        ProgressUpdater { _, _, _ -> done() },
        ForegroundUpdater { _, _, _ -> done() },
    )
}

/**
 * Runs [work] on a thread of its own, as WorkManager runs a worker, and idles the main looper until it
 * ends (at most [seconds]), so that work which posts to the main thread can go on. Returns its result.
 */
fun <T> onWorkerThread(seconds: Long = 60, work: () -> T): T {
    val task = FutureTask(work)
    Thread(task, "test-worker").start()
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!task.isDone && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return task.get(1, TimeUnit.MILLISECONDS)
}


/**
 * The device's network as WorkManager's network constraint wants it: connected and validated (the host's
 * stand-in network is connected but never validated). Tells every registered network callback, so work
 * waiting for a connected network is started; call again while waiting, as new callbacks register.
 */
fun reportValidatedNetwork(app: Context) {
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    val network = connectivity.activeNetwork ?: return
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }
}
