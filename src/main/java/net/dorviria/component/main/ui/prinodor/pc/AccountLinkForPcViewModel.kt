/*
 * Holds the state of the PC account link flow. The current step, the client name and the
 * client-info agreement are kept in SavedStateHandle, so they survive process recreation. uiState
 * combines the client name, the step and agreementState through StateCombiner, and runs
 * StateStarter each time collection starts. WhileSubscribed(5_000) keeps that upstream running for
 * five seconds after the last collector leaves, so a quick resubscribe does not run StateStarter
 * again. The dialog and screen callback objects pass user actions either to these state holders or
 * to helper objects that receive the view model, and one-off effects go out through events.
 */
package net.dorviria.component.main.ui.prinodor.pc

import accountlink.AccountLinkConfirmDialogCallbacks
import accountlink.LinkCompleteDialogCallbacks
import accountlink.LoginCompleteDialogCallbacks
import accountlink.NotAuthorizedErrorDialogCallbacks
import accountlink2.AccountLinkCallbacks
import accountlink2.AccountLinkForPcEffect
import accountlink2.AccountLinkForPcStep
import accountlink2.LoginCompleteDialogCollector
import accountlink2.StateCombiner
import accountlink2.StateStarter
import accountlink2.AccountLinkForPcViewState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionlog2.ActionLogger
import app.aldanor.PostItemViewSupplier
import app.cardimage.SavedStateProperty
import app.ui.viewsupplier.AccountLinkViewSupplier
import app.ui.viewsupplier.ActionInvoker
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
 * Hilt builds this view model through Factory, so loginInfo is supplied by the caller at creation
 * instead of coming from the dependency graph.
 */
@HiltViewModel(assistedFactory = AccountLinkForPcViewModel.Factory::class)
class AccountLinkForPcViewModel @AssistedInject constructor(
    @Assisted internal val loginInfo: PrinoDorInfo.ForPc,
    internal val prinoDorRepository: PrinoDorRepository,
    internal val userStatusRepository: UserStatusRepository,
    savedStateHandle: SavedStateHandle,
    internal val actionLogger: ActionLogger,
) : ViewModel() {

    /**
     * Starts true, which matches the second argument of uiState's initial
     * AccountLinkForPcViewState.
     */
    internal val agreementState = MutableStateFlow(true)

    /**
     * The step is saved as the Int ordinal of AccountLinkForPcStep and starts at Confirm.
     * Reordering that enum would change which step a restored value means.
     */
    internal val stateType = SavedStateProperty(
        savedStateHandle,
        "KEY_ACCOUNT_LINK_FOR_PC_VIEW_MODEL_STATE_TYPE",
        AccountLinkForPcStep.Confirm.ordinal,
    )

    /**
     * Stays null until a name is stored. copyHandler's first callback sets it back to null.
     */
    internal val clientName = SavedStateProperty<String?>(
        savedStateHandle,
        "KEY_ACCOUNT_LINK_FOR_PC_VIEW_MODEL_CLIENT_NAME",
        null,
    )

    /**
     * Its key has no view-model prefix, unlike the other two saved properties. actionHandler's
     * first callback writes it.
     */
    internal val isClientInfoAgreed = SavedStateProperty(savedStateHandle, "KEY_CLIENT_INFO_IS_AGREED", false)

    /**
     * The confirm dialog waits for a client name; each collection start fetches the login info,
     * with agreementState as the progress flag.
     */
    val uiState: StateFlow<AccountLinkForPcViewState> = combine(
        clientName.state.asStateFlow(),
        stateType.state.asStateFlow(),
        agreementState,
    ) { clientName, stateType, agreement ->
        StateCombiner().combine(clientName, stateType, agreement)
    }
        .onStart { StateStarter(this@AccountLinkForPcViewModel).start() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            AccountLinkForPcViewState(null, true),
        )

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped, and emit
     * suspends until every current subscriber has taken it.
     */
    internal val eventChannel = MutableSharedFlow<AccountLinkForPcEffect>()
    internal val events: SharedFlow<AccountLinkForPcEffect> = eventChannel.asSharedFlow()

    /**
     * The first two callbacks pass the view model to helper objects and invoke them. The third
     * does nothing.
     */
    val confirmHandler = AccountLinkConfirmDialogCallbacks(
        { PostItemViewSupplier(this@AccountLinkForPcViewModel, 13)() },
        { ActionInvoker(this@AccountLinkForPcViewModel, 7)() },
        {},
    )

    /**
     * Clearing the client name changes the first combine input, so uiState recomputes.
     */
    val copyHandler = LinkCompleteDialogCallbacks(
        { clientName.state.value = null },
        {},
    )

    /**
     * The collector runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    val cancelHandler = LoginCompleteDialogCallbacks(
        { viewModelScope.launch { LoginCompleteDialogCollector(this@AccountLinkForPcViewModel)() } },
        {},
    )

    val registerHandler = NotAuthorizedErrorDialogCallbacks(
        { AccountLinkViewSupplier(this@AccountLinkForPcViewModel, 4)() },
        {},
    )

    /**
     * The first callback saves the agreement choice. The second launches a coroutine because emit
     * is a suspending call.
     */
    val actionHandler = AccountLinkCallbacks(
        { agreed: Boolean -> isClientInfoAgreed.state.value = agreed },
        { viewModelScope.launch { eventChannel.emit(AccountLinkForPcEffect.OnAboutLinkOnClicked) } },
    )

    @AssistedFactory
    internal interface Factory {
        fun create(prinoDorInfo: PrinoDorInfo.ForPc): AccountLinkForPcViewModel
    }
}
