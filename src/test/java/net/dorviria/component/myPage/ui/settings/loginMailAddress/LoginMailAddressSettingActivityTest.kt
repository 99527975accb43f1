/*
 * Checks that a login mail address change reports two different failures, driving the screen's
 * view model rather than its widgets. For each attempt the helper builds a fresh activity, enters
 * the address in both the address and confirmation inputs, opens the password check, confirms it
 * and returns the result dialog value from the UI state. One attempt uses a wrong password and the
 * other an address that belongs to another user. Afterwards the backend must still hold the
 * original mail.
 */
package net.dorviria.component.myPage.ui.settings.loginMailAddress

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import login.mail.setting.MailAddressChangeResult
import login.mail.setting.PasswordCheckOkAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.TARO_PASSWORD
import testing.WithBackend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class LoginMailAddressSettingActivityTest : WithBackend() {
    /** Changing the login mail address with a wrong password, or to an address another user has, each ends in its own message. */
    @Test
    fun wrongPasswordAndTakenAddressShowTheirOwnMessages() {
        signIn()
        assertEquals(MailAddressChangeResult.INCORRECT_PASSWORD, change("taro.new@example.com", "not-my-password"))
        assertEquals(MailAddressChangeResult.DUPLICATED_EMAIL, change("hanako.sato@example.com", TARO_PASSWORD))
        // Neither failed change may alter the stored address, and the read holds the backend lock.
        synchronized(backend) { assertEquals(TARO_MAIL, backend.user(TARO_MAIL)!!.mail) }
    }

    /** Types [address] twice on the screen, taps change and confirms with [password]; returns the result dialog it shows. */
    private fun change(address: String, password: String): MailAddressChangeResult {
        val activity = Robolectric.buildActivity(LoginMailAddressSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginMailAddressSettingActivity::class.java)).setup().get()
        // ViewModelProvider with the activity as owner and the activity's own factory returns the
        // instance the screen is bound to, so events sent here reach the live screen.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[LoginMailAddressSettingViewModel::class.java]
        viewModel.eventListener.onNextLoginMailAddressChange(address)
        viewModel.eventListener.onNextConfirmLoginMailAddressChange(address)
        waitUntil("change enabled") { viewModel.uiStateFlow.value.loginMailAddressSettingFormState.isChangeButtonEnabled }
        viewModel.eventListener.onClickEdit()
        viewModel.passwordListener.onPasswordChange(password)
        waitUntil("the password dialog") { viewModel.uiStateFlow.value.passwordCheckDialogState?.editingPassword == password }
        // The OK action is invoked directly with the current dialog state; the wait before it
        // guarantees that state already holds the typed password.
        PasswordCheckOkAction(viewModel.passwordListener, viewModel.uiStateFlow.value.passwordCheckDialogState!!)()
        waitUntil("the result dialog") { viewModel.uiStateFlow.value.loginMailAddressChangeResultDialog != null }
        return viewModel.uiStateFlow.value.loginMailAddressChangeResultDialog!!
    }
}
