/*
 * Holds the state of the second profile setting step in a MutableStateFlow and drives that state
 * from reactive sources. The constructor seeds the state. Then init turns four Rx sources into
 * coroutine flows in viewModelScope, and each flow hands its emissions to a helper built around
 * this view model. finishRegistration closes the step by saving progress, tracking a screen and
 * switching the state to FINISH. The nested Factory builds the view model from its own fields.
 */
package net.dorviria.component.onboarding.ui.talteTec.second

import app.actionlog2.ActionLogger
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import app.onboarding.SaveFirstProfileProgressUseCase
import net.dorviria.R
import app.usecase.SaveBirthdayAndJobDescriptionFlow
import app.usecase.SaveBirthdayAndJobDescriptionUseCase
import app.profileicon.ProfileIconCacheFlowSource
import onboarding.profilesetting.TalteTecSecondUIState
import onboarding.profilesetting.JapaneseCountryFlow
import onboarding.profilesetting.NextStateAction
import onboarding.profilesetting.ProfilePhotoLoader
import onboarding.profilesetting.ProfileSecondSettingState
import onboarding.profilesetting.ProgressStateUpdater
import onboarding.profilesetting.SourceDispatcher
import app.onboarding.progress.TalteTecProgressBinder
import app.onboarding5.CardCreateMode
import app.onboarding5.TalteTecProgress
import mycard.UserStatusFlags
import app.cardimage.AppStartupHooks
import util.successEvents
import util.toStateSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@StabilityInferred(parameters = 0)
class TalteTecSecondViewModel(
    context: Context,
    val updateFirstProfileProgressUseCase: SaveFirstProfileProgressUseCase,
    val registerTalteTecSecondAndFinishUseCase: SaveBirthdayAndJobDescriptionFlow,
    val saveBirthdayAndJobDescriptionUseCase: SaveBirthdayAndJobDescriptionUseCase,
    myProfileIconStore: ProfileIconCacheFlowSource,
    val userStatusStore: UserStatusFlags,
    val airshipUtils: AppStartupHooks,
    val cardCreateMode: CardCreateMode,
    val actionLogger: ActionLogger
) : ViewModel() {

    /**
     * The initial state is step SECOND of a THREE-count progress in EDITING mode. The button label
     * depends on userStatusStore.isTemporaryUser, which is read only once here: a temporary user
     * gets the sign-up string and any other user gets the set-next string.
     */
    val _uiState = MutableStateFlow(
        TalteTecSecondUIState(
            TalteTecProgressBinder.ProgressState(
                TalteTecProgress.ProfileSettingStep.SECOND,
                TalteTecProgressBinder.ProgressCount.THREE
            ),
            null,
            "",
            null,
            ProfileSecondSettingState.EDITING,
            if (!userStatusStore.isTemporaryUser) context.getString(R.string.initial_registration_conductor_set_next)
            else context.getString(R.string.initial_registration_conductor_profile_setting_sign_up)
        )
    )
    /**
     * This is not a read-only view, because it is the same MutableStateFlow object, so callers can
     * also assign to it.
     */
    val uiState = _uiState

    /**
     * Each collector runs in viewModelScope, so all four stop when the view model is cleared.
     */
    init {
        // Each success event of the birthday and job description save runs NextStateAction on this
        // view model.
        val saveFlow = saveBirthdayAndJobDescriptionUseCase.toStateSource().successEvents().asFlow()
        saveFlow.onEach { NextStateAction(this)() }.launchIn(viewModelScope)
        val iconFlow = myProfileIconStore.observe().asFlow()
        // Every icon emission from the profile icon store is passed to ProfilePhotoLoader, not
        // just the first one.
        iconFlow.onEach { ProfilePhotoLoader(this)(it) }.launchIn(viewModelScope)
        // distinctUntilChanged drops any value equal to the one before it, so ProgressStateUpdater
        // runs only when the derived value changes; for example, A, A, B yields A and then B.
        val userStatusFlow = JapaneseCountryFlow(userStatusStore.observe().asFlow()).distinctUntilChanged()
        userStatusFlow.onEach { ProgressStateUpdater(this)(it) }.launchIn(viewModelScope)
        // Success events of the register-and-finish flow go to SourceDispatcher, separately from
        // the save flow above.
        val registerFlow = registerTalteTecSecondAndFinishUseCase.toStateSource().successEvents().asFlow()
        registerFlow.onEach { SourceDispatcher(this)() }.launchIn(viewModelScope)
    }

    fun finishRegistration() {
        // Progress is saved and the screen is tracked before the state changes to FINISH.
        updateFirstProfileProgressUseCase.subscribe(null)
        airshipUtils.trackScreen("registration_complete")
        // copy keeps every other field of the current state and changes only
        // profileSecondSettingState, which becomes FINISH.
        val nextState = currentUiState().copy(profileSecondSettingState = ProfileSecondSettingState.FINISH)
        _uiState.value = nextState
    }

    /**
     * Returns the value held at call time, so later updates to _uiState do not show up in the
     * returned object.
     */
    fun currentUiState(): TalteTecSecondUIState {
        return _uiState.value
    }

    /**
     * Passes its arguments through unchanged. create ignores modelClass and always builds this
     * view model, so it is only valid for TalteTecSecondViewModel.
     */
    @StabilityInferred(parameters = 0)
    class Factory(
        val context: Context,
        val updateFirstProfileProgressUseCase: SaveFirstProfileProgressUseCase,
        val registerTalteTecSecondAndFinishUseCase: SaveBirthdayAndJobDescriptionFlow,
        val saveBirthdayAndJobDescriptionUseCase: SaveBirthdayAndJobDescriptionUseCase,
        val myProfileIconStore: ProfileIconCacheFlowSource,
        val userStatusStore: UserStatusFlags,
        val airshipUtils: AppStartupHooks,
        val cardCreateMode: CardCreateMode,
        val actionLoger: ActionLogger
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TalteTecSecondViewModel(
                context,
                updateFirstProfileProgressUseCase,
                registerTalteTecSecondAndFinishUseCase,
                saveBirthdayAndJobDescriptionUseCase,
                myProfileIconStore,
                userStatusStore,
                airshipUtils,
                cardCreateMode,
                actionLoger
            ) as T
        }
    }
}
