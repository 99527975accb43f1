/*
 * Holds the form state and one-off events for the set-user-id screen. Text fields and flags live
 * in localStateFlow, and SetUserIdStateCollector turns that flow into the SetUserIdViewState
 * exposed as localState. The UI reads localState and calls back through handlers and the two
 * dialog callback holders, each built from objects bound to this view model. Outcomes leave
 * through events; finish, for example, emits Finish.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.UserSettingsRefresher
import app.actionlog2.ActionLogger
import app.lambda.ActionFunction0
import app.lambda.ActionFunction1
import app.lambda.LazyActionProvider
import app.lambda.MixedActionFunction
import app.lambda.MixedClickFunction
import app.lambda.MixedFinderFunction
import app.lambda.MixedProviderFunction
import app.lambda.ProfileUpdateFunction
import app.lambda.SetUserIdCancelHandler
import app.lambda.SetUserIdScreenCallbacks
import app.lambda.SetUserIdStateCollector
import app.lambda.UserIdTextUpdater
import app.lambda.ViewModelFunction1
import app.lambda.ViewSupplier
import app.lambda.ViewSupplierB
import app.lambda.ViewSupplierC
import app.lambda.DuplicateAccountDialogCallbacks
import app.personcount.DefaultPersonCountFactory
import app.socialaccount.usecase.CheckLoginMailAddressUseCase
import app.usecase.event2.RegisterIdPassUseCase
import dialog.EightAlertDialogCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase

class SetUserIdViewModel(
    savedStateHandle: SavedStateHandle,
    internal val afterSetUserIdSuccessUseCase: UserSettingsRefresher,
    val registerIdPassUseCase: RegisterIdPassUseCase,
    val checkLoginMailAddressUseCase: CheckLoginMailAddressUseCase,
    val resignUseCase: ResignUseCase,
    internal val actionLogger: ActionLogger,
    internal val exchangedCardCountStoreFactory: DefaultPersonCountFactory,
) : ViewModel() {

    /**
     * Falls back to INITIAL when the saved state has no origin type stored under
     * RECEIVE_KEY_ORIGIN_TYPE.
     */
    val originType: SetUserIdActivity.OriginType =
        savedStateHandle.get<SetUserIdActivity.OriginType>("RECEIVE_KEY_ORIGIN_TYPE")
            ?: SetUserIdActivity.OriginType.INITIAL

    /**
     * Every field defaults to empty or false, so a new screen starts with no text, no in-use flag
     * and no progress.
     */
    @VisibleForTesting
    data class SetUserIdLocalState(
        val loginMailAddressText: String = "",
        val loginMailAddressCheckText: String = "",
        val passwordText: String = "",
        val passwordCheckText: String = "",
        val isLoginMailAddressUsed: Boolean = false,
        val isProgress: Boolean = false,
    )

    /**
     * This is the single mutable source that localState is derived from, so a change here shows up
     * in the UI only through the collector.
     */
    val localStateFlow = MutableStateFlow(SetUserIdLocalState())

    /**
     * Upstream collection starts with the first subscriber and stops 5000 ms after the last one
     * leaves, so a shorter gap, such as a configuration change, keeps it running. Until the first
     * value arrives, subscribers see the placeholder SetUserIdViewState(false, null, false,
     * false).
     */
    val localState = SetUserIdStateCollector(
        localStateFlow,
        this
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SetUserIdViewState(false, null, false, false)
    )

    /**
     * Has no replay and no buffer, so an event emitted while nobody collects is lost.
     */
    val eventChannel = MutableSharedFlow<SetUserIdEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Launching in viewModelScope lets callers stay non-suspending, and the emit is cancelled if
     * the view model is cleared first.
     */
    fun finish(isSuccess: Boolean) {
        viewModelScope.launch {
            eventChannel.emit(SetUserIdEvent.Finish(isSuccess))
        }
    }

    /**
     * Nine callback objects, each given this view model and, for most, the number 0. The screen
     * invokes them through this holder, as AttentionContentLambda does with
     * onGoLoginButtonClicked.
     */
    val handlers = SetUserIdScreenCallbacks(
        MixedActionFunction(this, 0),
        ActionFunction1(this, 0),
        ViewModelFunction1(this, 0),
        SetUserIdCancelHandler(this),
        UserIdTextUpdater(this),
        ProfileUpdateFunction(this, 0),
        MixedProviderFunction(this, 0),
        MixedClickFunction(this, 0),
        MixedFinderFunction(this, 0),
    )
    /**
     * Each lambda builds a new action object on every call and invokes it at once, so nothing is
     * kept between presses.
     */
    val loginMailAddressStore = EightAlertDialogCallbacks(
        { LazyActionProvider(this, 0)() },
        { ActionFunction0(this, 0)() },
    )
    /**
     * Callback set for DuplicateAccountDialogCallbacks, made of three objects bound to this view
     * model.
     */
    val passwordStore = DuplicateAccountDialogCallbacks(
        ViewSupplier(this, 0),
        ViewSupplierB(this, 0),
        ViewSupplierC(this, 0),
    )
}
