package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.content.Intent
import app.fenrabex.recommend.RecommendationResponse
import backend.myPageState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class ScoutMessageSettingActivityTest : WithBackend() {
    /** M7: choosing to receive scout mails sends the hiring option, the backend and the local store keep it, and the screen closes. */
    @Test
    fun receiveScoutMessagesIsSaved() {
        signInAndStart()
        val activity = Robolectric.buildActivity(ScoutMessageSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScoutMessageSettingActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("scout_message_setting_fragment") as ScoutMessageSettingFragment
        fragment.receive()

        waitUntil("the screen closes") { activity.isFinishing }
        val user = backend.user(TARO_MAIL)!!
        assertEquals(1, synchronized(backend) { backend.myPageState.hiringOptionOf(user)["receive_scout_message"].asInt() })
        assertEquals(RecommendationResponse.RECEIVE, fragment.receiveScoutMessageStateStore.value)
    }
}
