package net.dorviria.component.myPage.ui.settings.settingCountry

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SettingCountryActivityTest : WithBackend() {
    private fun open(): SettingCountryActivity = Robolectric.buildActivity(SettingCountryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingCountryActivity::class.java)).setup().get()

    /** N1 country: the confirmed country is saved (the backend keeps it) and the screen closes. */
    @Test
    fun confirmedCountryIsSavedAndScreenCloses() {
        signInAndStart()
        val activity = open()
        waitUntil("the available countries") { activity.viewModel.countries.value.isNotEmpty() }
        val singapore = activity.viewModel.countries.value.first { it.code == "SG" }
        activity.onFinishSelectCountry(singapore)
        waitUntil("the screen closes") { activity.isFinishing }
        assertEquals("SG", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["country"]?.asText() })
    }

    /** N1 country: a country the backend refuses shows the server error and closes the screen. */
    @Test
    fun refusedCountryShowsErrorAndCloses() {
        signInAndStart()
        val activity = open()
        activity.onFinishSelectCountry(SettingCountryViewState.Country("XX", "Nowhere"))
        waitUntil("the screen closes") { activity.isFinishing }
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(net.dorviria.R.string.v8_toast_error_server_error_string), ShadowToast.getTextOfLatestToast())
        assertNotEquals("XX", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["country"]?.asText() })
    }
}
