/*
 * Checks the who-may-invite-me setting: the screen shows the value read from the backend, and
 * picking the contacts-only choice in its dialog changes the text shown and the value stored on
 * the backend. The dialog answer is passed straight to the screen's onDialogClicked with the
 * dialog's tag.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import android.widget.TextView
import backend.myPageState
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitUntil
import testing.signIn
import testing.WithBackend

/** Who may invite me: the setting is read from the backend and changed to "only people I exchanged cards with". */
@RunWith(RobolectricTestRunner::class)
class SettingReceiveInviteActivityTest : WithBackend() {
    @Test
    fun invitesAreLimitedToMyContacts() {
        // Only signs in; this screen needs no startup sync.
        signIn()
        // As the settings list opens it (OtherSettingsFragment).
        val screen = Robolectric.buildActivity(SettingReceiveInviteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingReceiveInviteActivity::class.java)).setup().get()
        val mode = screen.findViewById<TextView>(R.id.fragment_setting_receive_invite_mode_text)
        // Waits for the all-allowed text, the value the backend starts with for this user.
        waitUntil("the current setting") { mode.text.toString() == screen.getString(R.string.v8_fragment_setting_receive_invite_all_ok_string) }

        screen.findViewById<android.view.View>(R.id.fragment_setting_receive_invite_set_button).performClick()
        // The dialog is looked up by the tag that the same tag is then passed to onDialogClicked
        // with.
        waitUntil("the choice dialog") { screen.supportFragmentManager.findFragmentByTag("DIALOG_KEY_SET_RECEIVE_INVITE") != null }
        // Answers the dialog as a choice of item 1, through the same callback the dialog itself
        // calls.
        screen.onDialogClicked("DIALOG_KEY_SET_RECEIVE_INVITE", null, 1, true)
        waitUntil("the new setting shown") { mode.text.toString() == screen.getString(R.string.v8_fragment_setting_receive_invite_friends_string) }
        val user = backend.user(testing.TARO_MAIL)!!
        // The backend's stored request_accept_type, read under its lock, must be 2 after the
        // choice.
        assertEquals(2, synchronized(backend) { backend.myPageState.optionsOf(user)["request_accept_type"].asInt() })
    }
}
