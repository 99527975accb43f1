/*
 * Backs the job change intention update dialog: it keeps the user's pending choice, turns use-case
 * results into one finish event, and is built through a saved-state factory. On creation it starts
 * a profile reload and two collectors on viewModelScope. Any value from the save use case and each
 * success of the close use case become Event.Finished in resultFlow, which the UI reads through
 * resultState. onSaveClicked reads pendingIntention, which callers set, and either finishes at
 * once or subscribes the close use case, whose outcome comes back through the init collector.
 */
package net.dorviria.component.main.ui.main.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionlog2.ActionLogger
import app.cardimage.SavedStateProperty
import app.cardimage.toResultSource
import app.cardimage.toStateSource
import app.dispatch.JobChangeIntentionUpdateCollector
import app.usecase.ReloadMyProfileUseCase
import app.usecase.SaveJobChangeIntentionStatusUseCase
import dialogstate.JobChangeIntentionStore
import jobchange.JobChangeIntentionStatusStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import enums.IntentType as JobChangeIntentionStatus
import kotlinx.coroutines.reactive.asFlow as toFlow
import usecase.UseCase

@StabilityInferred(parameters = 0)
class JobChangeIntentionUpdateViewModel(
    internal val jobChangeIntentionStatusStore: JobChangeIntentionStatusStore,
    internal val saveJobChangeIntentionStatusUseCase: SaveJobChangeIntentionStatusUseCase,
    private val closeJobChangeIntentionDialogUseCase: JobChangeIntentionStore,
    reloadMyProfileUseCase: ReloadMyProfileUseCase,
    internal val actionLogger: ActionLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Backed by the SavedStateHandle under a fixed key with null as its default, so null means no
     * status has been stored yet.
     */
    internal val savedStateStore = SavedStateProperty<JobChangeIntentionStatus?>(
        savedStateHandle,
        "JOB_CHANGE_INTENTION_UPDATE_VIEW_MODEL_KEY_STATE",
        null
    )
    val intentionState: StateFlow<JobChangeIntentionStatus?> = savedStateStore.state.asStateFlow()

    /**
     * Starts at Idle and is only ever set to Finished here. Finished is a data class and a
     * StateFlow drops a value equal to its current one, so a second Finished with the same reason
     * is not emitted again, for example CANCELED from a save click followed by CANCELED from a
     * close success.
     */
    private val resultFlow = MutableStateFlow<Event>(Event.Idle)
    val resultState: StateFlow<Event> = resultFlow.asStateFlow()

    init {
        // 最新のプロフィールを取得。reload myprofile
        viewModelScope.launch {
            // The reload runs alongside the collectors below and nothing waits for it. It is
            // cancelled when the ViewModel is cleared.
            // After the reload, the saved selection starts at the profile's status.
            JobChangeIntentionUpdateCollector(reloadMyProfileUseCase, this@JobChangeIntentionUpdateViewModel).collect()
        }
        // Every value this flow emits is reported as UPDATED, and its content is not inspected.
        saveJobChangeIntentionStatusUseCase.toStateSource().toResultSource().toFlow()
            .onEach {
                resultFlow.value = Event.Finished(JobChangeIntentionUpdateFinishReason.UPDATED)
            }
            .launchIn(viewModelScope)

        // Only successful close results end the dialog, and they are reported as CANCELED, not
        // UPDATED.
        closeJobChangeIntentionDialogUseCase.toStateSource().filter { it is UseCase.UseCaseEvent.SuccessEvent<*> }.toFlow()
            .onEach {
                resultFlow.value = Event.Finished(JobChangeIntentionUpdateFinishReason.CANCELED)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Idle is the value before any finish; Finished carries the reason, and this class only ever
     * sets UPDATED or CANCELED.
     */
    sealed interface Event {
        @StabilityInferred(parameters = 1)
        object Idle : Event

        @StabilityInferred(parameters = 1)
        data class Finished(val reason: JobChangeIntentionUpdateFinishReason) : Event
    }

    // null のまま保存するとキャンセル扱いになる
    var pendingIntention: Boolean? = null

    /**
     * The click is logged before the branch, so every press is recorded whatever the selection.
     */
    fun onSaveClicked() {
        actionLogger.logId(5001910020L)
        when (pendingIntention) {
            // Finishes without calling any use case, so nothing is sent.
            null -> {
                // 未選択の場合はキャンセル扱い
                resultFlow.value = Event.Finished(JobChangeIntentionUpdateFinishReason.CANCELED)
            }
            // True and false only choose which request type goes to the close use case; its
            // success then reaches the collector in init, which posts Finished with CANCELED.
            true -> {
                closeJobChangeIntentionDialogUseCase.subscribe(JobChangeIntentionStore.JobChangeIntentionType.JOB_CHANGE_INTENTION_SET)
            }
            false -> {
                closeJobChangeIntentionDialogUseCase.subscribe(JobChangeIntentionStore.JobChangeIntentionType.JOB_CHANGE_INTENTION_UPDATE)
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class Factory(
        private val jobChangeIntentionStatusStore: JobChangeIntentionStatusStore,
        private val saveJobChangeIntentionStatusUseCase: SaveJobChangeIntentionStatusUseCase,
        private val closeJobChangeIntentionDialogUseCase: JobChangeIntentionStore,
        private val reloadMyProfileUseCase: ReloadMyProfileUseCase,
        private val actionLogger: ActionLogger,
    ) :
        AbstractSavedStateViewModelFactory() {
        /**
         * Ignores key and modelClass, always builds this ViewModel and casts it unchecked to T;
         * the handle comes from the factory base, which scopes the saved selection to the owner.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return JobChangeIntentionUpdateViewModel(
                jobChangeIntentionStatusStore,
                saveJobChangeIntentionStatusUseCase,
                closeJobChangeIntentionDialogUseCase,
                reloadMyProfileUseCase,
                actionLogger,
                handle
            ) as T
        }
    }
}
