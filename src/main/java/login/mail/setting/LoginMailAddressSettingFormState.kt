/*
 * Holds the values the settings screen renders; fields default to empty and disabled.
 */
package login.mail.setting

data class LoginMailAddressSettingFormState(
    val currentLoginMailAddress: String = "",
    val nextLoginMailAddress: String = "",
    val nextConfirmLoginMailAddress: String = "",
    val isChangeButtonEnabled: Boolean = false,
)
