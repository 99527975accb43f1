/*
 * Checks that the mail settings screen, reached through the meeting feature's intent, loads the
 * backend's redirect-session page in its WebView and sends the signed-in token as a bearer
 * Authorization header.
 */
package net.dorviria.component.myPage.ui.settings

import android.webkit.WebView
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndStart
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MailSettingsActivityTest : WithBackend() {
    /** The mail settings screen opens the backend's session page for the mail options with the signed-in token. */
    @Test
    fun mailSettingsLoadSessionPage() {
        val component = signInAndStart()
        // Gets the intent the way the app does, from the activity intent resolver, rather than
        // building one directly.
        val intent = component.activityIntentResolverProvider.get().meetingFeature.createMailSettingsIntent()
        val activity = Robolectric.buildActivity(MailSettingsActivity::class.java, intent).setup().get()
        // The WebView lives in the fragment tagged mail_settings_fragment, so the test fails if
        // the screen adds it under another tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("mail_settings_fragment")!!
        val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals(backend.endPoint + "/login/redirect_session/eight_users_me_properties_mail_options_edit", web.lastLoadedUrl)
        val token = EightNewAccountManager.getInstance(RuntimeEnvironment.getApplication()).getAuthToken()
        // The expected header value is built from the token that the account manager holds after
        // sign-in.
        assertEquals("Bearer $token", web.lastAdditionalHttpHeaders["Authorization"])
    }
}
