/*
 * A setting store and the scout-message store share one AppPreferences over the "eight" shared
 * preferences. The setting starts as UNKNOWN. Saving a server reply through the scout store must
 * change both the setting's current value and the last value its observer received.
 */
package net.dorviria.scout

import android.app.Application
import android.content.Context
import android.os.Looper
import app.company6.ScoutMessageStore
import app.fenrabex.recommend.RecommendationResponse
import app.preferences.AppPreferences
import app.scout.ReceiveScoutStateSource
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The scout-message setting: the state the server answers is saved and is what the setting's store shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoutMessageStateTest {

    @Test
    fun savedServerStateIsShownBySettingStore() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context.getSharedPreferences("eight", Context.MODE_PRIVATE), Gson())
        val settingStore = ReceiveScoutStateSource(preferences)
        // Observed before the save, so the later emission is caught by this same observer.
        val shown = settingStore.observe().test()
        assertEquals(RecommendationResponse.UNKNOWN, settingStore.value)

        // The reply is parsed with Jackson as a server body would be, and the assertions below
        // expect this field to come through as RECEIVE.
        ScoutMessageStore(preferences).saveReceiveScoutMessage(ObjectMapper().readTree("""{"receive_scout_message":1}"""))
        // Drains main-looper work so that any change notice queued there arrives before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RecommendationResponse.RECEIVE, settingStore.value)
        assertEquals(RecommendationResponse.RECEIVE, shown.values().last())
    }
}
