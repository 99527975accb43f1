/*
 * Holds the state and dialog callbacks of the account-link screen. StateCombiner merges the dialog
 * type, client name and loading flag into uiState. Collecting uiState first runs LoginInfoLoader
 * with this view model. The dialog type, the client name and loginInfo are kept in
 * SavedStateHandle, so they survive process recreation. Dialog callbacks either run helper
 * function objects built with this view model or send actions into actionChannel, which the
 * fragment drains through actions.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink.AccountLinkConfirmDialogCallbacks
import accountlink.LinkCompleteDialogCallbacks
import accountlink.LoginCompleteDialogCallbacks
import accountlink.NotAuthorizedErrorDialogCallbacks
import accountlinkui.AccountLinkDialogType
import accountlink.dialog.AccountLinkForSpViewState
import accountlink.dialog.LoginInfoLoader
import accountlink.dialog.StateCombiner
import actionlog.ActionLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import prinodor.PrinoDorRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.dorviria.domain.prinodor.PrinoDorInfo
import user.preferences.UserStatusRepository
import app.cardimage.SavedStateProperty
import app.lambda.ActionFunction0
import app.lambda.MixedActionFunction
import app.lambda.MixedClickFunction
import app.lambda.MixedFinderFunction
import cq.DispatchLambdaA

@HiltViewModel
class AccountLinkForSpViewModel @Inject internal constructor(
    val prinoDorRepository: PrinoDorRepository,
    val userStatusRepository: UserStatusRepository,
    internal val savedStateHandle: SavedStateHandle,
    internal val actionLogger: ActionLogger,
) : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var loginUrl: String

    /**
     * Starts as true, so the screen shows loading until something sets it to false.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Stores the ordinal of an AccountLinkDialogType rather than the enum itself, starting at
     * None.
     */
    internal val dialogTypeState: SavedStateProperty<Int> =
        SavedStateProperty(savedStateHandle, KEY_ACCOUNT_LINK_VIEW_MODEL_DIALOG_TYPE, AccountLinkDialogType.None.ordinal)
    internal val clientNameState: SavedStateProperty<String?> =
        SavedStateProperty(savedStateHandle, KEY_ACCOUNT_LINK_VIEW_MODEL_CLIENT_NAME, null)
    /**
     * The upstream, including the onStart load, starts with the first subscriber and stops 5000 ms
     * after the last one leaves. A quick configuration change therefore reuses it, but a later
     * return runs the load again. Until the first combined value arrives, collectors see
     * AccountLinkForSpViewState(null, true).
     */
    val uiState: StateFlow<AccountLinkForSpViewState> = combine(
        dialogTypeState.state.asStateFlow(),
        clientNameState.state.asStateFlow(),
        loadingState,
    ) { dialogType, clientName, isLoading ->
        StateCombiner.combine(dialogType, clientName, isLoading)
    }
        // Loads the client name and login status once the state is collected.
        .onStart {
            // With saved login info, fetchLoginInfo reads the client and picks the dialog.
            LoginInfoLoader(this@AccountLinkForSpViewModel).load()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AccountLinkForSpViewState(null, true),
        )

    /**
     * Null until login info is stored under DIGITAL_CARD_LOGIN_INFO_KEY; as a SavedStateHandle
     * flow, it emits again whenever that key is set.
     */
    internal val loginInfo: StateFlow<PrinoDorInfo.ForSp?> =
        savedStateHandle.getStateFlow<PrinoDorInfo.ForSp?>(AccountLinkForSpFragment.DIGITAL_CARD_LOGIN_INFO_KEY, null)

    /**
     * Buffered, so an action sent while nothing collects waits for the next collector; each
     * action is taken once.
     */
    val actionChannel: Channel<AccountLinkForSpAction> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each element to just one collector, so two collectors would split the
     * actions between them.
     */
    val actions: Flow<AccountLinkForSpAction> = actionChannel.receiveAsFlow()

    /**
     * Only the first lambda does any work; the second is empty.
     */
    val linkCompleteDialogCallbacks: LinkCompleteDialogCallbacks = LinkCompleteDialogCallbacks(
        { DispatchLambdaA(this, 7)() },
        {},
    )
    val loginCompleteDialogCallbacks: LoginCompleteDialogCallbacks = LoginCompleteDialogCallbacks(
        { MixedActionFunction(this, 10)() },
        {},
    )
    /**
     * The middle lambda cancels the flow by sending Cancel, and the fragment reacts by closing
     * itself.
     */
    val confirmDialogCallbacks: AccountLinkConfirmDialogCallbacks = AccountLinkConfirmDialogCallbacks(
        { MixedClickFunction(this, 6)() },
        {
            // send suspends, so it is launched in viewModelScope from this plain callback.
            viewModelScope.launch {
                // With a buffered channel, send returns at once unless the buffer is full.
                actionChannel.send(AccountLinkForSpAction.Cancel)
            }
        },
        { MixedFinderFunction(this, 6)() },
    )
    /**
     * As with the other callback sets, only the first lambda does any work.
     */
    val accountLinkNotAuthorizedErrorDialogCallbacks: NotAuthorizedErrorDialogCallbacks = NotAuthorizedErrorDialogCallbacks(
        { ActionFunction0(this, 8)() },
        {},
    )

    companion object {
        // Saved-state keys: renaming them loses values that were saved under the old names.
        internal const val KEY_ACCOUNT_LINK_VIEW_MODEL_DIALOG_TYPE: String = "KEY_ACCOUNT_LINK_VIEW_MODEL_DIALOG_TYPE"

        internal const val KEY_ACCOUNT_LINK_VIEW_MODEL_CLIENT_NAME: String = "KEY_ACCOUNT_LINK_VIEW_MODEL_CLIENT_NAME"
    }
}
