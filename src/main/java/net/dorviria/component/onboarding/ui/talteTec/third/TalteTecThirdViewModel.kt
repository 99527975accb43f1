/*
 * Holds the UI state of the TalteTecThird screen as a StateFlow that starts from a default
 * TalteTecThirdUiState, and is built by a nested ViewModelProvider factory that passes five
 * dependencies straight into the constructor. Collectors watch state, while currentState reads the
 * same value once. Calls to DisposableContainer are delegated to a DisposableGroup created for
 * each view model instance.
 */
package net.dorviria.component.onboarding.ui.talteTec.third

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cardimage.AppStartupHooks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.onboarding.SaveFirstProfileProgressUseCase
import app.usecase.SaveJobChangeIntentionStatusUseCase
import app.card.LoadMyCardsUseCase
import taltetec.TalteTecThirdUiState
import app.actionlog2.ActionLogger
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class TalteTecThirdViewModel(
    val updateFirstProfileProgressUseCase: SaveFirstProfileProgressUseCase,
    val saveJobChangeIntentionStatusUseCase: SaveJobChangeIntentionStatusUseCase,
    val loadMyCardsUseCase: LoadMyCardsUseCase,
    val actionLogger: ActionLogger,
    val airshipUtils: AppStartupHooks,
) : ViewModel(), DisposableContainer by DisposableGroup() {
    /**
     * State starts as TalteTecThirdUiState() until something replaces
     * mutableState.value.
     */
    val mutableState = MutableStateFlow(TalteTecThirdUiState())
    /**
     * Read-only view of mutableState, so anyone who collects it sees each value set on
     * mutableState but cannot set one through it.
     */
    val state: StateFlow<TalteTecThirdUiState> = mutableState.asStateFlow()
    /**
     * Returns the latest value at once, with no suspension or subscription.
     */
    internal fun currentState(): TalteTecThirdUiState = mutableState.value

    /**
     * Holds the same five dependencies as the view model and hands them over unchanged on each
     * create call, so every instance it builds shares them.
     */
    class Factory(
        val updateFirstProfileProgressUseCase: SaveFirstProfileProgressUseCase,
        val saveJobChangeIntentionStatusUseCase: SaveJobChangeIntentionStatusUseCase,
        val loadMyCardsUseCase: LoadMyCardsUseCase,
        val actionLogger: ActionLogger,
        val airshipUtils: AppStartupHooks,
    ) : ViewModelProvider.Factory {

        /**
         * Needed because the cast to T below cannot be checked once generics are erased.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory may only be asked for
            // TalteTecThirdViewModel. Any other class fails the unchecked cast where
            // the result is used.
            return TalteTecThirdViewModel(
                updateFirstProfileProgressUseCase = updateFirstProfileProgressUseCase,
                saveJobChangeIntentionStatusUseCase = saveJobChangeIntentionStatusUseCase,
                loadMyCardsUseCase = loadMyCardsUseCase,
                actionLogger = actionLogger,
                airshipUtils = airshipUtils,
            ) as T
        }
    }
}
