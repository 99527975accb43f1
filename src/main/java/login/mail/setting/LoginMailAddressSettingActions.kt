/*
 * Declares the callbacks the mail address setting screen sends: back, both address edits and the
 * edit button.
 */
package login.mail.setting

import androidx.compose.runtime.Stable

@Stable
interface LoginMailAddressSettingActions {
    fun onClickBack()
    fun onNextLoginMailAddressChange(nextLoginMailAddress: String)
    fun onNextConfirmLoginMailAddressChange(nextConfirmLoginMailAddress: String)
    fun onClickEdit()
}
