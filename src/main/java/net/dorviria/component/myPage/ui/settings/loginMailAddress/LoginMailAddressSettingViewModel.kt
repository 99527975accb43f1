/*
 * Holds the state of the login mail address change screen. Separate mutable flows for the form
 * text, the password dialog, the submit result and the progress flag are combined into one screen
 * state, which the activity renders. The listener objects passed to the screen write into those
 * flows. Screen-level actions such as going back leave as one-shot events on a shared flow. The
 * current address is taken from the account manager when the view model is created.
 */
package net.dorviria.component.myPage.ui.settings.loginMailAddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase
import net.dorviria.datasource.account.EightNewAccountManager
import login.mail.setting.LoginMailAddressSettingActions
import login.mail.setting.LoginMailAddressSettingState
import login.mail.setting.LoginMailAddressSettingFormState
import login.mail.setting.MailAddressChangeResult
import login.mail.setting.PasswordCheckDialogListener
import login.mail.setting.PasswordCheckDialogState
import validation.isEmailAddress

class LoginMailAddressSettingViewModel @Inject constructor(
  accountManager: EightNewAccountManager,
  val changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {
  /**
   * Replaced as a whole by the combine pipeline in init, so writes made here directly would be
   * overwritten by the next combined state.
   */
  val uiStateMutable: MutableStateFlow<LoginMailAddressSettingState> =
      MutableStateFlow<LoginMailAddressSettingState>(LoginMailAddressSettingState())
  val uiStateFlow: StateFlow<LoginMailAddressSettingState> = uiStateMutable.asStateFlow()
  /**
   * Has no replay and no buffer. Emit suspends until every active collector has taken the event,
   * and an event emitted while nothing collects, for example while the activity is stopped, is
   * dropped.
   */
  val eventChannel: MutableSharedFlow<LoginMailAddressSettingEvent> =
      MutableSharedFlow()
  val events: SharedFlow<LoginMailAddressSettingEvent> = eventChannel.asSharedFlow()

  internal val eventListener: EventListener = EventListener()

  /**
   * Raw text of the three address fields. The current address is filled in at the end of init.
   */
  val editingState: MutableStateFlow<LoginMailAddressSettingFormEditingState> =
      MutableStateFlow(LoginMailAddressSettingFormEditingState(
      currentLoginMailAddress = "",
      nextLoginMailAddress = "",
      nextConfirmLoginMailAddress = ""
  ))
  val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val passwordDialogState: MutableStateFlow<PasswordCheckDialogIntermediateState> =
      MutableStateFlow(PasswordCheckDialogIntermediateState(
      isShow = false,
      editingPassword = ""
  ))
  /**
   * Null means no result dialog is shown.
   */
  val submitResult: MutableStateFlow<SubmitResult?> = MutableStateFlow(null)
  val passwordListener: PasswordListener = PasswordListener()

  /**
   * Combine needs a value from every source, and these state flows hold one from the start. So a
   * first screen state is produced as soon as the collection in viewModelScope starts, and a new
   * one follows each change.
   */
  init {
    // Rebuilds the screen state whenever any of the inputs changes
    combine(editingState, passwordDialogState, submitResult, isSubmitting) {
        editingState, passwordDialogState, submitResult, isSubmitting ->
          val nextAddress = editingState.nextLoginMailAddress
          val isModifiedFormat: Boolean =
              nextAddress.length > 0 && editingState.nextConfirmLoginMailAddress.isNotEmpty()
                  && nextAddress == editingState.nextConfirmLoginMailAddress
                  && isEmailAddress(nextAddress)
          LoginMailAddressSettingState(
              loginMailAddressSettingFormState = LoginMailAddressSettingFormState(
                  currentLoginMailAddress = editingState.currentLoginMailAddress,
                  nextLoginMailAddress = editingState.nextLoginMailAddress,
                  nextConfirmLoginMailAddress = editingState.nextConfirmLoginMailAddress,
                  isChangeButtonEnabled = isModifiedFormat
              ),
              passwordCheckDialogState = when {
                // A hidden dialog becomes null in the screen state. A shown one carries the
                // password typed so far.
                passwordDialogState.isShow ->PasswordCheckDialogState(passwordDialogState.editingPassword)
                else->null
      },
              loginMailAddressChangeResultDialog = when (submitResult) {
                // One-to-one mapping onto the screen's result type. Null falls to else and hides
                // the result dialog.
                SubmitResult.SUCCESS->MailAddressChangeResult.SUCCESS
                SubmitResult.DUPLICATED_EMAIL->MailAddressChangeResult.DUPLICATED_EMAIL
                SubmitResult.INCORRECT_PASSWORD->MailAddressChangeResult.INCORRECT_PASSWORD
                SubmitResult.INCORRECT_FORMAT->MailAddressChangeResult.INCORRECT_FORMAT
                SubmitResult.NETWORK_ERROR->MailAddressChangeResult.NETWORK_ERROR
                else->null
      },
              isShowProgress = isSubmitting
          )
        }.onEach { uiState -> uiStateMutable.update { uiState } }.launchIn(this.viewModelScope)

    // The !! throws NullPointerException when accountName is null, so creating the view model
    // fails then. The combine collection is already running and the state flow keeps its latest
    // value, so this update still reaches the screen state.
    editingState.update { it.copy(currentLoginMailAddress = accountManager.accountName!!) }
  }

  /** The result dialog's listener, which the screen takes last. */
  val placeholderListener: ResultDialogEventListener = ResultDialogListener()

  /** What the password check dialog reports besides the typed password. */
  interface PasswordCheckDialogEventListener {
    fun onPasswordCheckDismissRequest()
  }

  /** What the change result dialog reports. */
  interface ResultDialogEventListener {
    fun onResultDialogDismiss(result: MailAddressChangeResult)
  }

  /**
   * The enabled flag is not stored here; combine computes it from these fields each time.
   */
  data class LoginMailAddressSettingFormEditingState(
    val currentLoginMailAddress: String = "",
    val nextLoginMailAddress: String = "",
    val nextConfirmLoginMailAddress: String = ""
  )

  data class PasswordCheckDialogIntermediateState(val isShow: Boolean = false, val editingPassword: String = "")

  enum class SubmitResult {
    SUCCESS,
    DUPLICATED_EMAIL,
    INCORRECT_PASSWORD,
    INCORRECT_FORMAT,
    NETWORK_ERROR
  }

  inner class EventListener : LoginMailAddressSettingActions {
    override fun onClickBack() {
      // Emitted inside a coroutine because emit suspends until the collecting activity has
      // received the event.
      this@LoginMailAddressSettingViewModel.viewModelScope.launch {
      eventChannel.emit(LoginMailAddressSettingEvent.FinishEvent)
    }
    }

    override fun onNextLoginMailAddressChange(address: String) {
      editingState.update { it.copy(nextLoginMailAddress = address) }
    }

    override fun onClickEdit() {
      // Only shows the dialog. Any password text already in the state is kept.
      passwordDialogState.update { it.copy(isShow = true) }
    }

    override fun onNextConfirmLoginMailAddressChange(address: String) {
      editingState.update { it.copy(nextConfirmLoginMailAddress = address) }
    }
  }

  inner class PasswordListener : PasswordCheckDialogListener, PasswordCheckDialogEventListener {
    val viewModel: LoginMailAddressSettingViewModel get() = this@LoginMailAddressSettingViewModel

    /**
     * Both dismiss paths reset the dialog the same way.
     */
    override fun onPasswordCheckDismissRequest() = onDismiss()

    override fun onDismiss() {
      // Replaces the state with the defaults. This hides the dialog and clears the typed password,
      // so a reopened dialog starts empty.
      passwordDialogState.update { PasswordCheckDialogIntermediateState() }
    }

    override fun onPasswordChange(password: String) {
      passwordDialogState.update { it.copy(editingPassword = password) }
    }
  }

  /** Confirming a result closes the screen (ResultDialogConfirmContinuation). */
  private inner class ResultDialogListener : ResultDialogEventListener {
    override fun onResultDialogDismiss(result: MailAddressChangeResult) {
      // Runs ResultDialogConfirmContinuation with this view model in a viewModelScope coroutine,
      // so it is cancelled if the view model is cleared first.
      viewModelScope.launch { ResultDialogConfirmContinuation(this@LoginMailAddressSettingViewModel)() }
    }
  }

}
