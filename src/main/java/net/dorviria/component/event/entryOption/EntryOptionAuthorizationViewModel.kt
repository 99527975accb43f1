/*
 * Holds the state and one-shot effects for the authorization screen. uiState merges the local
 * dialog state, the user status stream and the profile stream through the state collector. If the
 * first card entry is not authorized when the view model is built, the error dialog is set at
 * once. Callbacks handle the screen's buttons: cancel logs and emits Finish, next starts the
 * agree-and-continue step, and dismiss clears the dialog. Effects go out through a shared flow
 * that the activity collects.
 */
package net.dorviria.component.event.entryOption

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.entryoption2.EntryOptionDialogType
import app.entryoption2.EntryOptionAuthorizationCallbacks
import app.entryoption2.EntryOptionAuthorizationLocalState
import app.entryoption2.EntryOptionAuthorizationViewState
import app.entryoption2.EntryOptionAuthorizationStateCollector

class EntryOptionAuthorizationViewModel(
    val fromId: String,
    internal val sendAuthorizationResultUseCase: entryauth.EntryOptionAccessTokenUseCase,
    myProfileLocalRepositoryReader: app.myprofile2.ProfileStreamSource,
    userStatusStore: mycard.UserStatusFlags,
    val actionLogger: app.actionlog2.ActionLogger,
) : ViewModel() {

    /**
     * Starts with no dialog type and false; only this view model writes it.
     */
    val dialogState: MutableStateFlow<EntryOptionAuthorizationLocalState> =
        MutableStateFlow(EntryOptionAuthorizationLocalState(null, false))
    /**
     * Recomputed whenever any source emits, but combine waits until all three have emitted once,
     * so the placeholder state shows until then; sharing stops five seconds after the last
     * subscriber leaves.
     */
    val uiState: StateFlow<EntryOptionAuthorizationViewState> =
        combine(
            dialogState,
            userStatusStore.observe().asFlow(),
            myProfileLocalRepositoryReader.getStream(),
            EntryOptionAuthorizationStateCollector()::collect
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            EntryOptionAuthorizationViewState("", false, null, false)
        )

    /**
     * No replay and no buffer: emit waits until current collectors take the effect, and the effect
     * is lost if nobody is collecting.
     */
    val effectChannel = MutableSharedFlow<AuthorizationEffect>()
    /**
     * Read-only view for the activity, so only this view model emits.
     */
    val effects = effectChannel.asSharedFlow()

    init {
        // Reads the status snapshot once at creation, not the stream, so later status changes do
        // not set the dialog again; this init must stay below dialogState, since properties
        // initialize in declaration order.
        if (!userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
            dialogState.update { it.copy(dialogType = EntryOptionDialogType.CARD_NOT_AUTHORIZED_ERROR) }
        }
    }

    val callbacks = EntryOptionAuthorizationCallbacks(
        onCancelButtonClicked = {
            viewModelScope.launch {
                // Logs with this view model's id before asking the activity to finish.
                actionLogger.logEventObject(app.actionlog.FormCancelEvent(fromId))
                effectChannel.emit(AuthorizationEffect.Finish)
            }
        },
        onNextButtonClicked = { onClickAgreeAndContinue() },
        onDismissCardNotAuthorizedErrorDialog = { onDismissDialog() }
    )

    /**
     * One factory is built per form id through AssistedFactory; create ignores key and handle, so
     * no saved state reaches the view model.
     */
    class Factory(
        val fromId: String,
        private val sendEntryOptionAuthorizationResultUseCase: entryauth.EntryOptionAccessTokenUseCase,
        private val myProfileLocalRepositoryReader: app.myprofile2.ProfileStreamSource,
        private val userStatusStore: mycard.UserStatusFlags,
        val actionLogger: app.actionlog2.ActionLogger,
    ) : AbstractSavedStateViewModelFactory() {
        // Unchecked cast: always returns this view model type, whatever modelClass is requested.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            EntryOptionAuthorizationViewModel(
                fromId,
                sendEntryOptionAuthorizationResultUseCase,
                myProfileLocalRepositoryReader,
                userStatusStore,
                actionLogger
            ) as T

        // Injection supplies the other constructor arguments while the caller passes only fromId.
        interface AssistedFactory {
            fun create(fromId: String): Factory
        }
    }

    //region Callbacks
    private fun onClickAgreeAndContinue() {
        // Runs the suspend step in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModelScope.launch { EntryOptionCallbacksSuspend(this@EntryOptionAuthorizationViewModel)() }
    }

    private fun onDismissDialog() {
        // Clears only the dialog type and keeps the other local field.
        dialogState.update { it.copy(dialogType = null) }
    }
    //endregion
}
