/*
 * Exercises the scout-mail setting in three ways. Two tests build the setting screen directly,
 * call the fragment's receive choice and wait for the activity to finish. The first of these also
 * checks that the backend's hiring option holds 1 for receive_scout_message and that the
 * fragment's store holds RECEIVE. The second puts the activity through pause and resume before
 * choosing. The third seeds the backend with the option, opens the scout screen from the settings
 * hub row, checks the loaded choice text and then taps through to the setting screen.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.fenrabex.recommend.RecommendationResponse
import app.viewitem.SettingsItem
import backend.myPageState
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.tapSettingsRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class ScoutMessageSettingActivityTest : WithBackend() {
    /** Choosing to receive scout mails sends the hiring option, the backend and the local store keep it, and the screen closes. */
    @Test
    fun receiveScoutMessagesIsSaved() {
        signInAndStart()
        val activity = Robolectric.buildActivity(ScoutMessageSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScoutMessageSettingActivity::class.java)).setup().get()
        // The fragment is found by the tag the activity adds it under; any other tag yields null
        // and the cast throws.
        val fragment = activity.supportFragmentManager.findFragmentByTag("scout_message_setting_fragment") as ScoutMessageSettingFragment
        fragment.receive()

        waitUntil("the screen closes") { activity.isFinishing }
        val user = backend.user(TARO_MAIL)!!
        // The hiring option is read under the backend lock, and 1 is the value the receive choice
        // must leave there.
        assertEquals(1, synchronized(backend) { backend.myPageState.hiringOptionOf(user)["receive_scout_message"].asInt() })
        assertEquals(RecommendationResponse.RECEIVE, fragment.receiveScoutMessageStateStore.value)
    }

    /** ScoutMessageSettingFragment.onPause disposed its subscriptions, so after leaving and coming back a choice never closed the screen. */
    @Test
    fun choiceClosesTheScreenAfterLeavingAndComingBack() {
        signInAndStart()
        val controller = Robolectric.buildActivity(ScoutMessageSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScoutMessageSettingActivity::class.java)).setup()
        // Pausing and then resuming the same controller reproduces leaving the screen and
        // returning to it before the choice is made.
        controller.pause().resume()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("scout_message_setting_fragment") as ScoutMessageSettingFragment
        fragment.receive()

        waitUntil("the screen closes") { activity.isFinishing }
    }

    /** The settings hub's scout row opens the scout-mail screen, which shows the choice the backend keeps and opens its setting. */
    @Test
    fun scoutRowShowsTheKeptChoice() {
        // The option is seeded before sign-in, so the value the screen loads is 1, which the wait
        // below expects to render as the "on" text.
        synchronized(backend) { backend.myPageState.hiringOptionOf(backend.user(TARO_MAIL)!!).put("receive_scout_message", 1) }
        signInAndStart()
        val next = shadowOf(tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.ReceiveScoutMessageRow }).nextStartedActivity
        val activity = Robolectric.buildActivity(ScoutMessageActivity::class.java, next).setup().get()
        val choice = activity.findViewById<TextView>(R.id.receive_scout_message_text)
        waitUntil("the loaded choice shows") { choice.text.toString() == activity.getString(R.string.receive_scout_message_on) }
        activity.findViewById<View>(R.id.scout_message_item).performClick()
        assertEquals(ScoutMessageSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
