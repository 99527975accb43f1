/*
 * Checks two entry points of a full resync. The confirmation screen starts the sync from its
 * positive button; the database rebuild screen runs it and then opens the QR scan screen. Each
 * test signs in without syncing, so loading person 1101 or 1102 afterwards shows that the sync
 * wrote to the local store. idleUntil repeats a network report, a main-looper idle and a short
 * sleep until the screen finishes or 30 s pass.
 */
package net.dorviria.component.main.ui.allSync

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.reportValidatedNetwork
import testing.signIn
import testing.WithBackend

/** The full sync re-run from the confirmation screen, and the database rebuild screen. */
@RunWith(RobolectricTestRunner::class)
class ReAllSyncActivityTest : WithBackend() {

    /** Idles the main looper until [done] or 30 s have passed; WorkManager runs the sync once it sees the network. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The network is reported on every round, so it is seen as available whenever the sync
            // work is checked.
            reportValidatedNetwork(RuntimeEnvironment.getApplication())
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets work on other threads advance between idles. The deadline stops a
            // sync that never finishes from hanging the test, so the assertions after idleUntil
            // report it instead.
            Thread.sleep(50)
        }
    }

    @Test
    fun confirmedReSyncRunsTheFullSyncAndCloses() {
        val component = signIn()
        val app = RuntimeEnvironment.getApplication()
        // As ReAllSyncLaunchReceiver opens it.
        val activity = Robolectric.buildActivity(ReAllSyncActivity::class.java, Intent(app, ReAllSyncActivity::class.java)).setup().get()
        // Idling first lets the confirmation dialog fragment be added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = activity.supportFragmentManager.findFragmentByTag("DIALOG_KEY_RE_ALL_SYNC") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // This name can load only after the full sync has run, because signIn alone does not sync.
        assertEquals("Jiro Suzuki", component.personRepositoryProvider.get().loadPerson(1101, true)?.firstCard?.fullName)
    }

    @Test
    fun databaseRebuildReRunsTheFullSyncAndOpensTheScanScreen() {
        val component = signIn()
        val resolver = component.activityIntentResolverProvider.get()
        val activity = Robolectric.buildActivity(DBReConstructingActivity::class.java, resolver.mailFeature.createDbReconstructingIntent(false)).setup().get()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Only the target component is compared, not the whole intent.
        assertEquals(resolver.qrScanFeature.createIntent().component, shadowOf(activity).nextStartedActivity?.component)
        assertEquals("Keiko Tanaka", component.personRepositoryProvider.get().loadPerson(1102, true)?.firstCard?.fullName)
    }
}
