/*
 * Drives the scan-service setting screen end to end. After sign-in and app launch, the test builds
 * the screen from a plain intent, taps its button and answers the confirmation through the
 * screen's own dialog callback. It then waits for a code to be shown, compares it with the request
 * code the backend recorded for the signed-in user, and expects the button to end disabled.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.cards
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.launchApp
import testing.signIn
import testing.WithBackend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SettingScanServiceActivityTest : WithBackend() {
    @Test
    fun generatingAnIdCodeShowsTheCodeTheBackendIssued() {
        signIn()
        launchApp()
        // OtherSettingsFragment opens the screen with a plain Intent (GetIdentifierCodeRow).
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingScanServiceActivity::class.java)
        val activity = Robolectric.buildActivity(SettingScanServiceActivity::class.java, intent).setup().get()
        val button = activity.findViewById<android.view.View>(R.id.fragment_setting_scan_service_button)
        // Idling the main looper runs the work queued on it during setup, so the enabled check
        // below sees the screen's settled state.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the confirmation dialog answers "OK" through the callback the screen implements
        activity.onDialogClicked("DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE", null, DialogInterface.BUTTON_POSITIVE, false)
        val codeView = activity.findViewById<TextView>(R.id.fragment_setting_scan_service_code)
        waitUntil("the issued code") { !codeView.text.isNullOrEmpty() }
        // The backend's scanner requests are read under the backend's lock, keyed by the user's
        // eightUserId; the double-bang fails the test if no request was recorded for that user.
        val issued = synchronized(backend) { backend.cards.scannerRequesters[backend.user(TARO_MAIL)!!.eightUserId]!! }
        assertEquals(issued["request_code"].asText(), codeView.text.toString())
        assertTrue(!button.isEnabled)
    }
}
