/*
 * Covers a temporary account setting its login from Settings › Login information. The backend user
 * is flagged temporary before sign-in, and the hub row opens the screen. Two local helpers type
 * into fields and press the positive button of a dialog found by its fragment tag. A first save
 * with a short password must end in the error dialog and leave the account temporary. A second
 * save with a longer password must end in the success dialog and a RESULT_OK finish, with the
 * backend holding the new mail and password and the temporary flag cleared.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.viewitem.SettingsItem
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.tapSettingsRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SetUserIdActivityTest : WithBackend() {
    /** A quickly registered (temporary) account: Settings › Login information sets its login mail address and password. */
    @Test
    fun aTemporaryAccountSetsItsLoginFromTheSettings() {
        val taro = synchronized(backend) { backend.user(TARO_MAIL)!!.also { it.temporary = true } }
        signInAndStart()
        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.LoginInfoRow }
        val activity = Robolectric.buildActivity(SetUserIdActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        fun answer(tag: String) {
            // waitFor retries until the tagged DialogFragment exists; its dialog is cast to
            // AlertDialog to reach the positive button.
            val dialog = waitFor("the dialog $tag") { activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        type(R.id.user_id_input, "taro.login@example.com")
        type(R.id.user_id_confirm_input, "taro.login@example.com")
        type(R.id.password_input, "short")
        type(R.id.password_confirm_input, "short")

        // a password too short is refused on the screen, and nothing is sent
        val save = activity.findViewById<View>(R.id.save_button)
        waitUntil("save enabled") { save.isEnabled }
        save.performClick()
        answer("error")
        // Read under the backend lock, the flag is still true, which shows the refused save
        // changed nothing on the backend.
        assertEquals(true, synchronized(backend) { taro.temporary })

        type(R.id.password_input, "Login-pass-2")
        type(R.id.password_confirm_input, "Login-pass-2")
        save.performClick()
        answer("DIALOG_KEY_SUCCEEDED")
        waitUntil("the screen closes") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        synchronized(backend) {
            assertFalse(taro.temporary)
            assertEquals("taro.login@example.com" to "Login-pass-2", taro.mail to taro.password)
        }
    }
}
