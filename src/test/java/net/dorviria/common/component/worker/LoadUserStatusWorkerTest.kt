package net.dorviria.common.component.worker

import androidx.work.ListenableWorker
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.fullSync
import testing.signIn
import testing.workerParameters

/** P2: the user-status refresh that a REFRESH_USER_PROPERTY push enqueues (LoadUserStatusWorker). */
@RunWith(RobolectricTestRunner::class)
class LoadUserStatusWorkerTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun refreshTakesThePremiumFlagFromTheBackend() {
        val component = signIn()
        fullSync()
        val preferences = component.appPreferences()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { LoadUserStatusWorker(app, workerParameters()).doWork() })
        assertFalse(preferences.getUserStatus()!!.isPremium)

        backend.setPremium(TARO_MAIL, true)
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { LoadUserStatusWorker(app, workerParameters()).doWork() })

        assertTrue(preferences.getUserStatus()!!.isPremium)
        assertTrue(component.realmManagerProvider.get().read { findAllEntities(it).isPremium })
    }
}
