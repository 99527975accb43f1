/*
 * Tests the country-of-use screen three ways. Two tests build it through open and call
 * onFinishSelectCountry directly. With SG taken from the loaded list, the backend profile must end
 * with country SG. With the unknown code XX, the screen must show the server-error toast and
 * close, and the profile must not be XX. The third test opens the screen from the settings hub
 * row, waits for the Compose-drawn country names, taps India, confirms the shown dialog by its OK
 * text and expects IN to be saved.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import app.viewitem.SettingsItem
import net.dorviria.component.myPage.ui.settings.tapSettingsRow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TARO_MAIL
import testing.composeTexts
import testing.tapComposeText
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SettingCountryActivityTest : WithBackend() {
    private fun open(): SettingCountryActivity = Robolectric.buildActivity(SettingCountryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingCountryActivity::class.java)).setup().get()

    /** The confirmed country is saved (the backend keeps it) and the screen closes. */
    @Test
    fun confirmedCountryIsSavedAndScreenCloses() {
        signInAndStart()
        val activity = open()
        // The list loads asynchronously; without this wait the first() below would throw on an
        // empty list.
        waitUntil("the available countries") { activity.viewModel.countries.value.isNotEmpty() }
        val singapore = activity.viewModel.countries.value.first { it.code == "SG" }
        activity.onFinishSelectCountry(singapore)
        waitUntil("the screen closes") { activity.isFinishing }
        // Both the closing and the saved value are required, and the profile is read under the
        // backend lock.
        assertEquals("SG", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["country"]?.asText() })
    }

    /** Settings › Country draws the countries under its bar; a tapped one, confirmed, is saved and the screen closes. */
    @Test
    fun aCountryTappedOnTheListIsSaved() {
        signInAndStart()
        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.CountryOfUseRow }
        val activity = Robolectric.buildActivity(SettingCountryActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        waitUntil("the countries are drawn") { composeTexts(root).containsAll(listOf("Japan", "India", "Singapore")) }
        tapComposeText(root, "India")
        // getLatestDialog can return a dialog that is already dismissed, so takeIf isShowing keeps
        // polling until an open one is present.
        val dialog = waitFor("the save question") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        tapComposeText(dialog.window!!.decorView, activity.getString(net.dorviria.R.string.v8_dialog_button_ok_string))
        waitUntil("the screen closes") { activity.isFinishing }
        assertEquals("IN", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["country"]?.asText() })
    }

    /** A country the backend refuses shows the server error and closes the screen. */
    @Test
    fun refusedCountryShowsErrorAndCloses() {
        signInAndStart()
        val activity = open()
        // The country is built by hand rather than taken from the loaded list, so this test does
        // not wait for the list at all.
        activity.onFinishSelectCountry(SettingCountryViewState.Country("XX", "Nowhere"))
        waitUntil("the screen closes") { activity.isFinishing }
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(net.dorviria.R.string.v8_toast_error_server_error_string), ShadowToast.getTextOfLatestToast())
        assertNotEquals("XX", synchronized(backend) { backend.user(TARO_MAIL)!!.profile["country"]?.asText() })
    }
}
