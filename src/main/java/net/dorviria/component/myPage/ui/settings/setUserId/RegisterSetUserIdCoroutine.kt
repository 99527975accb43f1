/*
 * Registers a mail address and password as the user's login, runs a follow-up use case, and
 * reports the result to the screen as one event on eventChannel. The progress flag in
 * localStateFlow is raised before the work and cleared afterwards.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import app.settings.AccountInputError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import net.dorviria.domain.setting.AuthorizeValidationException

// ログイン情報登録
internal suspend fun SetUserIdViewModel.registerSetUserId(
    mailAddress: String,
    password: String,
    passwordConfirmation: String,
) {
    try {
        localStateFlow.update { it.copy(isProgress = true) }
        registerIdPassUseCase.singleFor(mailAddress, password, passwordConfirmation).await()
        // Runs only after registration succeeds; if it fails, the success dialog is skipped.
        afterSetUserIdSuccessUseCase.single.await()
        eventChannel.emit(SetUserIdEvent.ShowSettingSuccessDialog)
    } catch (e: AuthorizeValidationException) {
        eventChannel.emit(
            when (e.error) {
                AccountInputError.MAIL_ADDRESS_EMPTY -> SetUserIdEvent.ShowMailAddressEmptyErrorDialog
                // Length and format errors share one invalid-address dialog; any unlisted error
                // falls back to the network toast.
                AccountInputError.MAIL_ADDRESS_LENGTH_INVALID,
                AccountInputError.MAIL_ADDRESS_FORMAT_INVALID -> SetUserIdEvent.ShowMailAddressInvalidErrorDialog
                AccountInputError.PASSWORD_LENGTH_INVALID -> SetUserIdEvent.ShowPasswordLengthErrorDialog
                AccountInputError.PASSWORD_CHARACTER_KIND_INVALID -> SetUserIdEvent.ShowPasswordCharacterKindInvalidDialog
                AccountInputError.PASSWORD_DISCORDANCE_WITH_CONFIRM -> SetUserIdEvent.ShowPasswordDiscordanceWithConfirmDialog
                AccountInputError.ALREADY_AN_ID_USER -> SetUserIdEvent.ShowAlreadyAnIdUserDialog
                AccountInputError.ALREADY_HAS_THE_SPECIFIC_ID -> SetUserIdEvent.ShowAlreadyHasTheSpecificIdDialog
                else -> SetUserIdEvent.ShowNetworkErrorToast
            }
        )
    } catch (e: Exception) {
        eventChannel.emit(SetUserIdEvent.ShowNetworkErrorToast)
    } finally {
        // Runs on success and on every failure, so the progress flag is not left set.
        localStateFlow.update { it.copy(isProgress = false) }
    }
}
