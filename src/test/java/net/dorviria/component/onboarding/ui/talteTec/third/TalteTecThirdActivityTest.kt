/*
 * Drives the third onboarding step in Robolectric against the shared backend. After sign-in, the
 * step is built with a CardCreateMode, an intention button and then the send button are clicked,
 * and the test checks the job_change_intention stored in the backend profile. The mode decides
 * what follows. CAMERA brings the finish popup and clears the stored wizard progress, while
 * FRIEND_CARD goes straight to SplashActivity.
 */
package net.dorviria.component.onboarding.ui.talteTec.third

import android.view.View
import androidx.fragment.app.DialogFragment
import app.onboarding5.CardCreateMode
import enums.IntentType
import enums.Timeframe
import net.dorviria.R
import net.dorviria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testing.waitUntil

/** Where SaveFirstProfileProgressUseCase keeps the wizard's step. */
private const val PROGRESS_KEY = "SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS"

@RunWith(RobolectricTestRunner::class)
class TalteTecThirdActivityTest : WithBackend() {
    /** The job-change intention picked on step 3 is saved in my profile and the wizard's progress is cleared; the finish popup's OK opens the app's home. */
    @Test
    fun pickedIntentionIsSavedThenHomeOpens() {
        // The preferences are kept so that the progress key can be checked twice: once while step
        // 3 is stored, and again after the wizard ends.
        val saved = signInAndStart().preferences.preferences
        val third = Robolectric.buildActivity(TalteTecThirdActivity::class.java,
            TalteTecThirdActivity.newIntent(RuntimeEnvironment.getApplication(), CardCreateMode.CAMERA)).setup().get()
        // The test waits for the key to appear before tapping. Otherwise the final "cleared" check
        // could pass without step 3 ever having been stored.
        waitUntil("step 3 is kept as the wizard's progress") { saved.contains(PROGRESS_KEY) }
        third.findViewById<View>(R.id.button_just_intend).performClick()
        third.binding.sendActionButton.performClick()

        val popup = waitFor("the finish popup") {
            third.supportFragmentManager.findFragmentByTag("DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP") as DialogFragment?
        }
        val intention = synchronized(backend) { backend.user(TARO_MAIL)!!.profile["job_change_intention"] }
        // Only the status is picked on this step, so the timing is expected to stay
        // Timeframe.UNKNOWN. Choosing JUST_INTEND is therefore stored as the pair
        // (JUST_INTEND.value, UNKNOWN.value).
        assertEquals(IntentType.JUST_INTEND.value, intention["status"].asInt())
        assertEquals(Timeframe.UNKNOWN.value, intention["timing"].asInt())
        // Polled rather than asserted, because clearing the progress may finish after the popup
        // has shown.
        waitUntil("the finished wizard's progress is cleared") { !saved.contains(PROGRESS_KEY) }
        popup.dialog!!.findViewById<View>(R.id.dialog_after_first_profile_ok_button).performClick()
        startedFrom(third, SplashActivity::class.java)
    }

    /** A profile made from a friend's card skips the finish popup: the saved intention leads straight home. */
    @Test
    fun fromAFriendCardHomeOpensWithoutThePopup() {
        signInAndStart()
        val third = Robolectric.buildActivity(TalteTecThirdActivity::class.java,
            TalteTecThirdActivity.newIntent(RuntimeEnvironment.getApplication(), CardCreateMode.FRIEND_CARD)).setup().get()
        third.findViewById<View>(R.id.button_nothing).performClick()
        third.binding.sendActionButton.performClick()

        // The navigation is waited for before the popup's absence is asserted. Without that wait,
        // assertNull could pass only because the popup had not appeared yet.
        startedFrom(third, SplashActivity::class.java)
        assertEquals(IntentType.NOTHING.value, synchronized(backend) { backend.user(TARO_MAIL)!!.profile["job_change_intention"]["status"].asInt() })
        assertNull(third.supportFragmentManager.findFragmentByTag("DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"))
    }
}
