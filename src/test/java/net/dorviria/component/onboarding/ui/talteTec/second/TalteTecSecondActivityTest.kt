/*
 * Drives the second onboarding step in Robolectric against the shared backend. Each test signs in,
 * builds the step from its own createIntent, types into the name field and presses next. It then
 * checks two things: the job description stored in the backend profile, and which screen or popup
 * follows. The profile's country is the only input that differs between the two tests.
 */
package net.dorviria.component.onboarding.ui.talteTec.second

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.onboarding5.CardCreateMode
import net.dorviria.R
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import net.dorviria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndStart
import testing.startedFrom
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TalteTecSecondActivityTest : WithBackend() {
    /** A user in Japan (three steps, from the launch's user status) saves the job description typed on step 2 in my profile, then step 3 opens. */
    @Test
    fun jobDescriptionIsSavedThenTheThirdStepOpens() {
        // Sign-in and app start come first so that the step is built on top of a signed-in
        // session.
        signInAndStart()
        val second = Robolectric.buildActivity(TalteTecSecondActivity::class.java,
            TalteTecSecondActivity.createIntent(RuntimeEnvironment.getApplication(), CardCreateMode.CAMERA)).setup().get()
        second.findViewById<EditText>(R.id.name_input).setText("Plan trade fairs for our clients.")
        TalteTecSecondActivity.findNextButton(second).performClick()

        // Navigation is checked before the profile is read, so the read below sees the profile as
        // it was once the step had moved on.
        startedFrom(second, TalteTecThirdActivity::class.java)
        // Reading under synchronized(backend) keeps this read from overlapping a write to the
        // backend's user data.
        val profile = synchronized(backend) { backend.user(TARO_MAIL)!!.profile }
        assertEquals("Plan trade fairs for our clients.", profile["job_description"].asText())
    }

    /** Outside Japan the wizard has two steps: step 2 saves the job description and finishes; the finish popup's OK opens the app's home. */
    @Test
    fun outsideJapanTheSecondStepFinishesTheWizard() {
        // The country goes into the profile before sign-in, so the launch reads it. The finally
        // block below takes it out again, so that later tests see a profile without a country.
        synchronized(backend) { backend.user(TARO_MAIL)!!.profile.put("country", "SG") }
        try {
            signInAndStart()
            val second = Robolectric.buildActivity(TalteTecSecondActivity::class.java,
                TalteTecSecondActivity.createIntent(RuntimeEnvironment.getApplication(), CardCreateMode.GALLERY)).setup().get()
            second.findViewById<EditText>(R.id.name_input).setText("Run our Singapore office.")
            TalteTecSecondActivity.findNextButton(second).performClick()

            // The popup is looked up by its fragment tag and polled for, because it appears only
            // after the save answers.
            val popup = waitFor("the finish popup") {
                second.supportFragmentManager.findFragmentByTag("DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP") as DialogFragment?
            }
            assertEquals("Run our Singapore office.", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["job_description"].asText() })
            // The OK button lives in the dialog's own window, so it is found through popup.dialog
            // and not through the activity.
            popup.dialog!!.findViewById<View>(R.id.dialog_after_first_profile_ok_button).performClick()
            startedFrom(second, SplashActivity::class.java)
        } finally {
            synchronized(backend) { backend.user(TARO_MAIL)!!.profile.remove("country") }
        }
    }
}
