/*
 * Tests SelectCountryActivity in two ways. The first test waits for the three countries to load
 * into countriesStore and opens the picker from the country text. It answers the picker through
 * onDialogClicked with the index of code SG, presses next, and checks that IntroduceActivity opens
 * and that the backend saved that code in the profile. The second test confirms the log-out dialog
 * after back and checks that the app lands on the pre-login menu. It then checks that the action
 * log queued afterwards drains through the SendActionLogWorker unique work without any activity,
 * including ReAuthActivity, being started.
 */
package net.dorviria.component.onboarding.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.shownButtonWord
import testing.TARO_MAIL
import testing.assertSignedOutToThePreLoginMenu
import testing.waitFor
import testing.signInAndStart
import testing.signInAndSync
import testing.startFirebase
import testing.WithBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SelectCountryActivityTest : WithBackend() {
    @Test
    fun loadedCountryIsPickedSavedAndTheIntroductionOpens() {
        signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        startFirebase(application)
        // As the launcher opens it for an account that has just been made.
        val screen = Robolectric.buildActivity(SelectCountryActivity::class.java,
            Intent(application, SelectCountryActivity::class.java)).setup().get()
        // Three is the size of the country list the backend returns, so reaching it means loading
        // has finished.
        waitUntil("the countries") { screen.countriesStore.size == 3 }

        screen.countryTextView.performClick()
        // Idling the main looper runs the pending fragment transaction, so the picker is present
        // in fragments.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        assertNotNull(picker)
        // Calling onDialogClicked directly replaces a tap on a row. The index is found by code, so
        // the test does not depend on the list's order.
        screen.onDialogClicked(picker!!.tag, null, screen.countriesStore.indexOfFirst { it.code == "SG" }, false)
        waitUntil("the picked country") { screen.countryTextView.text.toString() == "Singapore" }

        assertEquals(screen.getString(R.string.common_next), shownButtonWord(screen.window.decorView, R.id.select_country_next))
        screen.nextButton.performClick()
        var next: Intent? = null
        waitUntil("the next screen") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(IntroduceActivity::class.java.name, next!!.component?.className)
        // The profile is read under the backend's lock.
        synchronized(backend) { assertEquals("SG", backend.user(TARO_MAIL)!!.profile["country"].asText()) }
    }

    /**
     * Back on the country screen, log-out confirmed: the app ends on the pre-login menu. The action log that it sends
     * after logging out (with no token) is taken, so no "your session has ended" re-auth screen opens over that menu.
     */
    @Test
    fun backLogsOutToThePreLoginMenuWithNoReAuthScreen() {
        val component = signInAndStart()
        val application = RuntimeEnvironment.getApplication()
        startFirebase(application)
        val screen = Robolectric.buildActivity(SelectCountryActivity::class.java,
            Intent(application, SelectCountryActivity::class.java)).setup().get()
        // get() blocks on the future for the current states of the unique work.
        val work = { WorkManager.getInstance(application).getWorkInfosForUniqueWork("SendActionLogWorker").get() }
        // Waiting for the screen's own log first means any later finished state belongs to the log
        // sent after log-out.
        waitUntil("the screen's own action log is sent") { work().all { it.state.isFinished } }

        screen.onBackPressedDispatcher.onBackPressed()
        // as? yields null until the tagged fragment exists, so waitFor keeps polling.
        val question = waitFor("the log-out question") { screen.supportFragmentManager.findFragmentByTag("DIALOG_KEY_LOGOUT") as? AlertDialogFragment }
        (question.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertSignedOutToThePreLoginMenu(component, waitFor("the top screen", 30) { shadowOf(screen).nextStartedActivity })

        // The action log of going back to the top is sent by the app's own worker, signed out
        val logs = component.unsentActionLogSource.get()
        // Collects the class name of every activity the application starts while the log drains.
        val started = mutableListOf<String?>()
        waitUntil("the action log is sent or the re-auth screen opens") {
            // generateSequence empties the application's queue of started activities on each poll,
            // so no start between polls is lost.
            generateSequence { shadowOf(application).nextStartedActivity }.forEach { started += it.component?.className }
            // The wait ends either when the log source is empty and the work has finished, or when
            // ReAuthActivity has been started. && binds tighter than ||.
            logs.loadActionLogs().isEmpty() && work().all { it.state.isFinished } || ReAuthActivity::class.java.name in started
        }
        // An empty list means no activity at all was started after log-out, not just no
        // ReAuthActivity.
        assertEquals(emptyList<String?>(), started)
    }
}
