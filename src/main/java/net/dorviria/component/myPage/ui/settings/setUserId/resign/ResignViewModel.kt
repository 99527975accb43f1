/*
 * Drives the resign screen as a three-state machine: idle, confirm dialog shown, and request in
 * progress. Clicking resign opens the confirm dialog, confirming runs the resign use case, and
 * dismissing returns to idle. Each state maps to dialog and progress flags in the view state,
 * while navigation and errors go out as effects on a shared flow that the activity collects.
 * Whatever the outcome, a request ends back in the idle state.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.resign

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionlog2.ActionLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.rx3.await
import dialog.EightAlertDialogCallbacks
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import resign.ResignScreenCallbacks
import resign.ResignViewState

@HiltViewModel
internal class ResignViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val useCase: ResignUseCase,
    internal val actionLogger: ActionLogger,
) : ViewModel() {

    internal val state: MutableStateFlow<ResignState> = MutableStateFlow(ResignState.INITIAL)
    /**
     * Keeps mapping while the screen collects and for five seconds after the last collector
     * leaves, so a configuration change does not restart it; the initial value equals the mapping
     * of INITIAL.
     */
    val viewState: StateFlow<ResignViewState> = state
        .map { it.toViewState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            initialValue = ResignViewState(isShowDraveNorDialog = false, isShowProgress = false)
        )

    /**
     * With no replay and no buffer, an effect emitted while nothing collects, such as while the
     * activity is stopped, is dropped rather than queued.
     */
    private val _effects = MutableSharedFlow<ResignEffect>()
    val effectFlow = _effects.asSharedFlow()

    val mailAddress: String =
        savedStateHandle[ResignActivity.RECEIVE_KEY_LOGIN_MAIL_ADDRESS]!!

    val callbacks = ResignScreenCallbacks(
        onClickBack = { back() },
        onClickResign = { state.value = ResignState.RESIGN_CONFIRM },
        onClickHelp = { openHelp() },
    )

    val dialogHost = EightAlertDialogCallbacks(
        onConfirm = { resign() },
        onDismissRequest = { state.value = ResignState.INITIAL }
    )

    internal fun back() {
        viewModelScope.launch {
            _effects.emit(ResignEffect.FinishEffect)
        }
    }

    internal fun openHelp() {
        viewModelScope.launch {
            _effects.emit(ResignEffect.OpenHelpEffect)
        }
    }

    /**
     * Reached from the confirm dialog, which the screen's resign button opens; each call launches
     * its own request unless one is already in progress.
     */
    private fun resign() {
        if (state.value == ResignState.RESIGN_PROGRESS) return
        state.value = ResignState.RESIGN_PROGRESS
        viewModelScope.launch {
            try {
                // Waits until the resign request has completed
                useCase.singleFor("", "tmp", "tmp").await()
                _effects.emit(ResignEffect.OpenLoginActivity(mailAddress))
            } catch (e: Exception) {
                _effects.emit(ResignEffect.NetworkErrorEffect)
            } finally {
                // Runs after success as well, so the screen shows neither dialog nor progress
                // afterwards.
                state.update { ResignState.INITIAL }
            }
        }
    }

    internal enum class ResignState {
        INITIAL,
        RESIGN_CONFIRM,
        RESIGN_PROGRESS;

        /**
         * For example, RESIGN_CONFIRM gives a shown dialog and no progress; no state sets both
         * flags to true.
         */
        fun toViewState(): ResignViewState = when(this) {
            INITIAL -> ResignViewState(isShowDraveNorDialog = false, isShowProgress = false)
            RESIGN_CONFIRM -> ResignViewState(isShowDraveNorDialog = true, isShowProgress = false)
            RESIGN_PROGRESS -> ResignViewState(isShowDraveNorDialog = false, isShowProgress = true)
        }
    }
}
