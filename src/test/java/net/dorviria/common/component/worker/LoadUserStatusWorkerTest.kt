/*
 * Checks that the user-status refresh worker copies the backend's premium flag into both the app
 * preferences and the local Realm store. After sign-in and sync it runs once with the flag off,
 * sets the flag on the backend, runs again and reads both places.
 */
package net.dorviria.common.component.worker

import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.signInAndSync
import testing.workerParameters
import testing.WithBackend

/** The user-status refresh that a REFRESH_USER_PROPERTY push enqueues (LoadUserStatusWorker). */
@RunWith(RobolectricTestRunner::class)
class LoadUserStatusWorkerTest : WithBackend() {

    @Test
    fun refreshTakesThePremiumFlagFromTheBackend() {
        val component = signInAndSync()
        val preferences = component.appPreferences()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { LoadUserStatusWorker(app, workerParameters()).doWork() })
        // The first run sets the baseline: a freshly synced user is not premium, so a later true
        // can only come from the second run after the backend changed.
        assertFalse(preferences.getUserStatus()!!.isPremium)

        backend.setPremium(TARO_MAIL, true)
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { LoadUserStatusWorker(app, workerParameters()).doWork() })

        assertTrue(preferences.getUserStatus()!!.isPremium)
        assertTrue(component.realmManagerProvider.get().read { findAllEntities(it).isPremium })
    }
}
