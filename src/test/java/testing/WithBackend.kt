package testing

import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass

/** Base of the job tests: the backend stand-in runs for the whole class, started before the app is created. */
abstract class WithBackend {
    companion object {
        lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }
}
