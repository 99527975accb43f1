package net.dorviria.component.myPage.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.TARO_PASSWORD
import testing.signIn
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SettingChangePasswordActivityTest : WithBackend() {
    /** The stand-in keeps its users for the whole class, so each case starts from the seed password that signIn uses. */
    @Before
    fun theSeedPasswordIsBack() = synchronized(backend) { backend.user(TARO_MAIL)!!.password = TARO_PASSWORD }

    /** The new password is sent with the current one, the screen closes, and log-in then works with the new password. */
    @Test
    fun changedPasswordLogsIn() {
        signInAndStart()
        val activity = Robolectric.buildActivity(SettingChangePasswordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingChangePasswordActivity::class.java)).setup().get()
        changeThePasswordAndSeeTheScreenClose(activity)
        assertEquals("secret-pass-2", synchronized(backend) { backend.user(TARO_MAIL)!!.password })
        signIn(TARO_MAIL, "secret-pass-2")
    }

    /** SettingChangePasswordActivity.onPause disposed the composite, so after leaving and coming back a changed password never closed the screen. */
    @Test
    fun changedPasswordClosesTheScreenAfterLeavingAndComingBack() {
        signInAndStart()
        val controller = Robolectric.buildActivity(SettingChangePasswordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingChangePasswordActivity::class.java)).setup()
        controller.pause().resume()
        val activity = controller.get()
        changeThePasswordAndSeeTheScreenClose(activity)
    }

    /** Types the current and the new password, taps the button, confirms, and waits for the screen to close. */
    private fun changeThePasswordAndSeeTheScreenClose(activity: SettingChangePasswordActivity) {
        activity.findViewById<EditText>(R.id.now_password_edit_text).setText("secret-pass-1")
        activity.findViewById<EditText>(R.id.new_password_edit_text).setText("secret-pass-2")
        activity.findViewById<EditText>(R.id.new_check_password_edit_text).setText("secret-pass-2")
        val button = activity.findViewById<Button>(R.id.change_password_button)
        waitUntil("the button is enabled") { button.isEnabled }
        button.performClick()
        activity.onDialogClicked("DIALOG_CONFIRM", null, AlertDialog.BUTTON_POSITIVE, false)

        waitUntil("the screen closes") { activity.isFinishing }
    }
}
