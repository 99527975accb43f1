package net.dorviria.component.main.ui.forceLogout

import android.app.Activity
import android.os.Looper
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.datasource.account.EightNewAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndSync
import app.db.ActionLog
import testing.TARO_MAIL
import testing.assertSignedOutToThePreLoginMenu
import testing.WithBackend
import testing.letTheCallsUnderWayLand
import testing.waitFor
import testing.waitUntil
import androidx.work.WorkManager

@RunWith(RobolectricTestRunner::class)
class ReAuthActivityTest : WithBackend() {
    @Test
    fun reAuthBroadcastLogsOutAndAsksToSignInAgain() {
        val component = signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        assertTrue(EightNewAccountManager.getInstance(application).hasAccount())
        // The app is open and its start calls have landed; then the server withdraws the session, and an action of
        // the user waits to be sent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil("the start's background sync has run") {
            WorkManager.getInstance(application).getWorkInfosForUniqueWork("BackgroundSync").get().any { it.state.isFinished }
        }
        letTheCallsUnderWayLand()
        backend.revokeSessions(TARO_MAIL)
        component.unsentActionLogSource.get().saveActionLog(ActionLog(999005122, 0L, System.currentTimeMillis(), 0, ""))

        // The broadcast the app's ReAuthErrorHandler sends on a 401; the app's ReAuthReceiver opens the re-auth screen.
        application.sendBroadcast(component.packageIntentFactory().createPackageIntent("net.dorviria.RE_AUTH"))
        shadowOf(Looper.getMainLooper()).idle()
        val reAuthIntent = shadowOf(host).nextStartedActivity
        assertEquals(ReAuthActivity::class.java.name, reAuthIntent?.component?.className)

        val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java, reAuthIntent).setup().get()
        // The local data and the Android account are wiped in the background, beside the re-login dialog.
        val dialog = waitFor("the re-login dialog", 30) {
            reAuth.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        }

        // The log-out's send was refused as well and asks for this screen again (SINGLE_TOP: a device hands it to this one).
        waitFor("the refused send's re-auth request") { shadowOf(reAuth).nextStartedActivity?.takeIf { it.component?.className == ReAuthActivity::class.java.name } }

        reAuth.onDialogClicked(dialog.tag, null, 0, false)
        val next = shadowOf(reAuth).nextStartedActivity
        // Robolectric keeps the started activities in one list, read newest first: a re-auth request that came on the
        // way (a device hands it to the re-auth screen on top) is not what the launcher opens.
        shadowOf(reAuth).clearNextStartedActivities()
        assertSignedOutToThePreLoginMenu(component, next)
    }
}
