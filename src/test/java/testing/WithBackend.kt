package testing

import android.os.Looper
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Base of the job tests: the backend stand-in runs for the whole class, started before the app is created. */
abstract class WithBackend {
    companion object {
        lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }
}

/** Waits until no call has reached the stand-in for half a second, running what the calls under way posted. */
fun letTheCallsUnderWayLand() {
    do {
        val count = WithBackend.backend.requestCount
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    } while (count != WithBackend.backend.requestCount)
}
