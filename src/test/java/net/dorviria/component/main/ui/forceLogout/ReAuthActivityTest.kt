package net.dorviria.component.main.ui.forceLogout

import android.app.Activity
import android.content.Intent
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
import testing.startFirebaseWithPush
import testing.WithBackend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ReAuthActivityTest : WithBackend() {
    @Test
    fun reAuthBroadcastLogsOutAndAsksToSignInAgain() {
        val component = signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        startFirebaseWithPush(application)
        assertTrue(EightNewAccountManager.getInstance(application).hasAccount())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The broadcast the app's ReAuthErrorHandler sends on a 401; the app's ReAuthReceiver opens the re-auth screen.
        application.sendBroadcast(component.packageIntentFactory().createPackageIntent("net.dorviria.RE_AUTH"))
        shadowOf(Looper.getMainLooper()).idle()
        val reAuthIntent = shadowOf(host).nextStartedActivity
        assertEquals(ReAuthActivity::class.java.name, reAuthIntent?.component?.className)

        val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java, reAuthIntent).setup().get()
        // The local data and the Android account are wiped in the background, beside the re-login dialog.
        val dialog = waitFor("the re-login dialog", 30) {
            reAuth.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
                ?.takeIf { !EightNewAccountManager.getInstance(application).hasAccount() }
        }

        reAuth.onDialogClicked(dialog.tag, null, 0, false)
        val next: Intent? = shadowOf(reAuth).nextStartedActivity
        assertEquals(component.activityIntentResolver.get().qrScanFeature.createIntent().component, next?.component)
    }
}
