/*
 * Defines the one-off events the set-user-ID view model emits to its screen: a network-error
 * toast, dialogs, activity navigation and finishing.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

sealed interface SetUserIdEvent {
    data object ShowNetworkErrorToast : SetUserIdEvent

    // ダイアログ表示
    sealed interface DialogEvent : SetUserIdEvent
    /**
     * These two implement SetUserIdEvent directly rather than DialogEvent, so code that matches on
     * DialogEvent does not cover them.
     */
    data object ShowSettingSuccessDialog : SetUserIdEvent
    data object ShowDuplicateAccountDialog : SetUserIdEvent
    data object ShowMailAddressEmptyErrorDialog : DialogEvent
    data object ShowMailAddressInvalidErrorDialog : DialogEvent
    data object ShowPasswordLengthErrorDialog : DialogEvent
    data object ShowPasswordCharacterKindInvalidDialog : DialogEvent
    data object ShowPasswordDiscordanceWithConfirmDialog : DialogEvent
    data object ShowAlreadyAnIdUserDialog : DialogEvent
    data object ShowAlreadyHasTheSpecificIdDialog : DialogEvent

    // Activity遷移
    data class OpenLoginActivity(val mailAddress: String) : SetUserIdEvent
    data class OpenAccountSelectActivity(val mailAddress: String) : SetUserIdEvent
    data object OpenContactSupport : SetUserIdEvent
    /**
     * This is the only event here that carries a Boolean; the other data classes carry the mail
     * address.
     */
    data class Finish(val isSuccess: Boolean) : SetUserIdEvent
}
