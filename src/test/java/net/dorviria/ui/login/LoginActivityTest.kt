/*
 * Exercises the login screen under Robolectric with Play Services shadowed as installed.
 * typeAndLogIn starts Firebase, grants the notification permission, fills the mail and password
 * fields and clicks login, and every test then polls for what follows. A correct password yields
 * an account and an enqueued unique "AllSync" work, which the test runs itself with its stored
 * input before expecting SplashActivity. The two-step account reaches
 * SendAuthenticationCodeActivity instead and gets its account only after the six code fields are
 * filled.
 */
package net.dorviria.ui.login

import android.Manifest
import android.os.Looper
import android.widget.EditText
import net.dorviria.R
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.PlayServicesInstalled
import androidx.work.impl.WorkManagerImpl
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import net.dorviria.common.component.worker.AllSyncWorker
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.reportValidatedNetwork
import testing.workerParameters
import testing.TARO_PASSWORD
import testing.startFirebase
import testing.WithBackend
import testing.waitUntil
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesInstalled::class])
class LoginActivityTest : WithBackend() {
    /**
     * This is a getter, so every read calls RuntimeEnvironment and no application reference is
     * kept in the test instance.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    private fun typeAndLogIn(mail: String, password: String): LoginActivity {
        startFirebase(RuntimeEnvironment.getApplication())
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newIntent(application)).setup().get()
        login.findViewById<EditText>(R.id.activity_login_userid_text)!!.setText(mail)
        login.findViewById<EditText>(R.id.activity_login_password_text)!!.setText(password)
        // This only clicks. The sign-in completes asynchronously, so callers poll with waitUntil
        // or waitFor instead of asserting at once.
        login.findViewById<android.view.View>(R.id.activity_login_login_button)!!.performClick()
        return login
    }

    @Test
    fun mailAndPasswordSignInAndOpenTheNextScreen() {
        val login = typeAndLogIn(TARO_MAIL, TARO_PASSWORD)
        waitUntil("the account") { EightNewAccountManager.getInstance(application).hasAccount() }

        // The screen enqueued the full sync; it runs here as WorkManager would run it, with the input the app gave.
        waitUntil("the full sync is queued") { WorkManager.getInstance(application).getWorkInfosForUniqueWork("AllSync").get().isNotEmpty() }
        // single() fails if the unique name holds more than one work entry. ENQUEUED shows the
        // work has not started when doWork is called below.
        val work = WorkManager.getInstance(application).getWorkInfosForUniqueWork("AllSync").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The WorkSpec's input Data is read from WorkManagerImpl's Room database on a worker
        // thread, because Room refuses main-thread queries unless told otherwise.
        val input = onWorkerThread { (WorkManager.getInstance(application) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
        // runBlocking is needed because doWork is called from a coroutine context. The worker is
        // given the exact input the app enqueued and must return success.
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { runBlocking { AllSyncWorker(application, workerParameters(input)).doWork() } })
        val next = waitFor("the next screen") { shadowOf(login).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertTrue(EightNewAccountManager.getInstance(application).hasAccount())
    }

    @Test
    fun twoStepUserEntersTheMailedCodeAndIsSignedIn() {
        val login = typeAndLogIn("hanako.sato@example.com", "secret-pass-2")
        // For the two-step account the login creates no account. The next started activity is the
        // code screen, and its Intent is replayed below to build that screen.
        val codeIntent = waitFor("the code screen") { shadowOf(login).nextStartedActivity }
        assertEquals(SendAuthenticationCodeActivity::class.java.name, codeIntent.component?.className)
        assertFalse(EightNewAccountManager.getInstance(application).hasAccount())

        val codeScreen = Robolectric.buildActivity(SendAuthenticationCodeActivity::class.java, codeIntent).setup().get()
        // forEachIndexed writes one digit of the code into each of the six fields in order, so the
        // code string must be exactly as long as ids.
        val ids = listOf(R.id.authentication_code1, R.id.authentication_code2, R.id.authentication_code3,
            R.id.authentication_code4, R.id.authentication_code5, R.id.authentication_code6)
        "246810".forEachIndexed { i, c -> codeScreen.findViewById<EditText>(ids[i])!!.setText(c.toString()) }
        codeScreen.findViewById<android.view.View>(R.id.done_button)!!.performClick()

        waitUntil("the account") { EightNewAccountManager.getInstance(application).hasAccount() }
    }

    /** SendAuthenticationCodeActivity: a full sync that ended while the code screen was away left the user stuck behind its progress dialog. */
    @Test
    fun syncEndedWhileAwayGoesOnWhenTheCodeScreenReturns() {
        val login = typeAndLogIn("hanako.sato@example.com", "secret-pass-2")
        val codeScreen = Robolectric.buildActivity(SendAuthenticationCodeActivity::class.java, waitFor("the code screen") { shadowOf(login).nextStartedActivity }).setup()
        val ids = listOf(R.id.authentication_code1, R.id.authentication_code2, R.id.authentication_code3,
            R.id.authentication_code4, R.id.authentication_code5, R.id.authentication_code6)
        "246810".forEachIndexed { i, c -> codeScreen.get().findViewById<EditText>(ids[i])!!.setText(c.toString()) }
        codeScreen.get().findViewById<android.view.View>(R.id.done_button)!!.performClick()
        // The progress dialog tag shows that the code was accepted and the screen is waiting on
        // the sync before it is paused.
        waitUntil("the progress dialog") { codeScreen.get().supportFragmentManager.findFragmentByTag("DIALOG_SETTING_ACCOUNT") != null }

        // The user leaves the app; WorkManager runs the full sync meanwhile, so its broadcast is missed.
        codeScreen.pause()
        // Polls with the limit 90 until the unique work reaches a finished state.
        // reportValidatedNetwork is repeated on each poll so a network constraint on the work can
        // be met.
        waitFor("the full sync ends", 90) { reportValidatedNetwork(application); WorkManager.getInstance(application).getWorkInfosForUniqueWork("AllSync").get().singleOrNull()?.state?.takeIf { it.isFinished } }
        // Only the resume may move the screen past its dialog to finishing.
        codeScreen.resume()
        waitUntil("the code screen goes on to the splash screen") { codeScreen.get().isFinishing }
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorDialog() {
        val login = typeAndLogIn(TARO_MAIL, "wrong-password")

        // The dialog is matched by type, not tag. Below, a null next started activity shows that
        // nothing was opened.
        waitUntil("the error dialog") { login.supportFragmentManager.fragments.any { it is LoginErrorDialogFragment } }
        assertFalse(EightNewAccountManager.getInstance(application).hasAccount())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyMailShowsTheLoginFailedAlertWithoutSigningIn() {
        val login = typeAndLogIn("", TARO_PASSWORD)
        // The empty mail is refused without waiting on the backend, so idling the main looper once
        // replaces polling here.
        shadowOf(Looper.getMainLooper()).idle()

        val alert = login.supportFragmentManager.findFragmentByTag("ERROR")
        // The generic alert under the tag ERROR is expected and the login-error dialog is not,
        // which separates this local refusal from a server refusal.
        assertTrue(alert is net.dorviria.common.ui.dialogs.AlertDialogFragment)
        assertFalse(login.supportFragmentManager.fragments.any { it is LoginErrorDialogFragment })
        assertFalse(EightNewAccountManager.getInstance(application).hasAccount())
    }
}
