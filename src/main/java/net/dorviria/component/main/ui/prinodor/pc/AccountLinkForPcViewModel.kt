package net.dorviria.component.main.ui.prinodor.pc

import accountlink.AccountLinkConfirmDialogCallbacks
import accountlink.LinkCompleteDialogCallbacks
import accountlink.LoginCompleteDialogCallbacks
import accountlink.NotAuthorizedErrorDialogCallbacks
import accountlink2.AccountLinkCallbacks
import accountlink2.AccountLinkForPcStep
import accountlink2.AccountLinkForPcViewState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionlog2.ActionLogger
import app.cardimage.SavedStateProperty
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import prinodor.PrinoDorRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.dorviria.domain.prinodor.PrinoDorInfo
import user.preferences.UserStatusRepository

/**
 * Assisted injection supplies the PC login info per screen, while Hilt provides the rest of the
 * dependencies.
 */
@HiltViewModel(assistedFactory = AccountLinkForPcViewModel.Factory::class)
class AccountLinkForPcViewModel @AssistedInject constructor(
    @Assisted private val prinoDorInfo: PrinoDorInfo.ForPc,
    internal val prinoDorRepository: PrinoDorRepository,
    internal val userStatusRepository: UserStatusRepository,
    savedStateHandle: SavedStateHandle,
    internal val actionLogger: ActionLogger,
) : ViewModel() {

    internal val agreementState = MutableStateFlow(true)

    /**
     * The step is saved as an enum ordinal and read back through entries, so reordering
     * AccountLinkForPcStep changes which step a restored screen shows.
     */
    internal val stateType = SavedStateProperty(
        savedStateHandle,
        "KEY_ACCOUNT_LINK_FOR_PC_VIEW_MODEL_STATE_TYPE",
        AccountLinkForPcStep.Confirm.ordinal,
    )

    internal val clientName = SavedStateProperty<String?>(
        savedStateHandle,
        "KEY_ACCOUNT_LINK_FOR_PC_VIEW_MODEL_CLIENT_NAME",
        null,
    )

    internal val isClientInfoAgreed = SavedStateProperty(savedStateHandle, "KEY_CLIENT_INFO_IS_AGREED", false)

    /**
     * The step stays null until a client name is present, so clearing the name hides every step.
     * Agreement is reseeded from the saved flag each time collection restarts.
     */
    val uiState: StateFlow<AccountLinkForPcViewState> = combine(
        clientName.state.asStateFlow(),
        stateType.state.asStateFlow(),
        agreementState,
    ) { clientName, stateType, agreement ->
        AccountLinkForPcViewState(clientName?.let { AccountLinkForPcStep.entries[stateType] }, agreement)
    }
        .onStart { agreementState.value = isClientInfoAgreed.state.value }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            AccountLinkForPcViewState(null, true),
        )

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<AccountLinkForPcEvent>()
    val events: SharedFlow<AccountLinkForPcEvent> = eventChannel.asSharedFlow()

    val confirmHandler = AccountLinkConfirmDialogCallbacks(
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEvent.OnCallback) } },
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEvent.FinishWithCancel) } },
        {},
    )

    /**
     * Setting the name to null makes uiState report no step.
     */
    val copyHandler = LinkCompleteDialogCallbacks(
        { clientName.state.value = null },
        {},
    )

    val cancelHandler = LoginCompleteDialogCallbacks(
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEvent.FinishWithCancel) } },
        {},
    )

    val registerHandler = NotAuthorizedErrorDialogCallbacks(
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEvent.OnNotAuthorizedDismissOnClicked) } },
        {},
    )

    val actionHandler = AccountLinkCallbacks(
        { agreed: Boolean -> isClientInfoAgreed.state.value = agreed },
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEvent.OnAboutLinkOnClicked) } },
    )

    @AssistedFactory
    internal interface Factory {
        fun create(prinoDorInfo: PrinoDorInfo.ForPc): AccountLinkForPcViewModel
    }
}
