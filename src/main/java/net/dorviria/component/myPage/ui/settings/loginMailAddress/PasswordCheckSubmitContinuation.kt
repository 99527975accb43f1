/*
 * Changes the login mail address once the password check dialog is submitted, then publishes the
 * outcome through the view model's shared flows. It swaps the dialog to its intermediate state,
 * sets isSubmitting around the use case call, and maps the result onto submitResult.
 */
package net.dorviria.component.myPage.ui.settings.loginMailAddress

import kotlinx.coroutines.flow.update
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase

/**
 * パスワード確認ダイアログの送信時にメールアドレスを変更し、結果を反映する
 */
class PasswordCheckSubmitContinuation(
    val viewModel: LoginMailAddressSettingViewModel,
    private val mailAddress: String
) {

    suspend operator fun invoke() {
        viewModel.passwordDialogState.update { LoginMailAddressSettingViewModel.PasswordCheckDialogIntermediateState() }
        viewModel.isSubmitting.update { true }
        // The first argument is the editing state's nextLoginMailAddress, read at call time, and
        // the second is this object's mailAddress.
        val result = viewModel.changeEmailUseCase.suspendExecute(viewModel.editingState.value.nextLoginMailAddress, mailAddress)
        viewModel.isSubmitting.update { false }
        if (result.isSuccess) {
            viewModel.submitResult.update { LoginMailAddressSettingViewModel.SubmitResult.SUCCESS }
        } else {
            val e = result.exceptionOrNull()
            if (e is ChangeEmailUseCase.ChangeEmailUseCaseException) {
                viewModel.submitResult.update {
                    // Each of the three known reasons maps to its own result, and any other reason
                    // becomes NETWORK_ERROR without a toast.
                    when(e.reason) {
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.MAIL_DUPLICATED -> LoginMailAddressSettingViewModel.SubmitResult.DUPLICATED_EMAIL
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.NOT_MATCH_CURRENT_PASSWORD -> LoginMailAddressSettingViewModel.SubmitResult.INCORRECT_PASSWORD
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.MAIL_INCORRECT_FORMAT -> LoginMailAddressSettingViewModel.SubmitResult.INCORRECT_FORMAT
                        else -> LoginMailAddressSettingViewModel.SubmitResult.NETWORK_ERROR
                    }
                }
            } else {
                // Only failures that are not a ChangeEmailUseCaseException, a null exception
                // included, also emit the network error toast event.
                viewModel.submitResult.update { LoginMailAddressSettingViewModel.SubmitResult.NETWORK_ERROR }
                viewModel.eventChannel.emit(LoginMailAddressSettingEvent.ShowNetworkErrorToastEvent)
            }
        }
    }

}
