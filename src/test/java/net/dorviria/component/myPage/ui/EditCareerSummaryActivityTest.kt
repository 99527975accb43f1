/*
 * Checks that finishing the career summary editor sends the text to the backend without a post and
 * keeps it in the local profile. The done menu item and the follow-up dialog are driven by direct
 * calls rather than taps.
 */
package net.dorviria.component.myPage.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EditCareerSummaryActivityTest : WithBackend() {

    /** The edited career summary is sent without a post, kept by the backend and in the local profile, and the screen closes. */
    @Test
    fun doneSendsCareerSummary() {
        signInAndStart()
        val intent = EditCareerSummaryActivity.createIntentFromUpdatePersonalArea(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(EditCareerSummaryActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.edit_career_summary).setText("Ten years in trade sales.")
        // Idling the main looper lets the text change be processed before done is chosen.
        shadowOf(Looper.getMainLooper()).idle()

        // A RoboMenuItem with the done id reaches the same handler a menu tap would.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        shadowOf(Looper.getMainLooper()).idle()
        // BUTTON_NEGATIVE on the post-update dialog is the choice the test takes for sending the
        // summary without a post.
        activity.onDialogClicked("DIALOG_TAG_POST_UPDATE", null, DialogInterface.BUTTON_NEGATIVE, false)

        waitUntil("screen closes") { activity.isFinishing }
        // The profile is deep-copied under the lock, so the assertions read a snapshot that later
        // backend changes cannot alter.
        val profile = synchronized(backend) { backend.user(TARO_MAIL)!!.profile.deepCopy() }
        assertEquals("Ten years in trade sales.", profile["career_summary"]["content"].asText())
        // summaryStore's current value shows the local profile kept the same text.
        assertEquals("Ten years in trade sales.", activity.binder.summaryStore.value.value)
    }
}
