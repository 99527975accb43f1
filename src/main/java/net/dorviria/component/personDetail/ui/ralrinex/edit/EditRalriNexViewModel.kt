/*
 * Holds the edit state for one memo of one person and turns it into a single view state for the
 * screen. The note text, the selected-option map, the open dialog and the change flag are stored
 * in the SavedStateHandle, so they survive recreation. The saving flag is a plain flow and is not
 * restored. uiState combines the observed person, a one-time collected state, these fields and the
 * saving flag through RalriNexStateCombiner. On construction the stored memo is fetched into the
 * fields unless unsaved changes exist. Submit, delete and back handling are delegated to helper
 * classes that receive this view model, and outcomes reach the activity through events.
 */
package net.dorviria.component.personDetail.ui.ralrinex.edit

import app.actionlog2.ActionLogger
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cardimage.SavedStateProperty
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.local.tag.PersonLocalRepository
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import ralrinex.RalriNexTemplateOptionId
import app.personDetail.ralriNex.ContextHolder
import app.personDetail.ralriNex.EditDialogType
import app.personDetail.ralriNex.EditRalriNexContent
import app.personDetail.ralriNex.EditRalriNexEffect
import app.personDetail.ralriNex.RalriNexEventListener
import app.personDetail.ralriNex.EditRalriNexViewState
import app.personDetail.ralriNex.formStateSuspendLambda
import app.personDetail.ralriNex.PersonMappedFlow
import app.personDetail.ralriNex.RalriNexFlow
import app.personDetail.ralriNex.RalriNexStateCollector
import app.personDetail.ralriNex.RalriNexStateCombiner
import app.personDetail.ralriNex.RalriNexSubmit
import app.personDetail.ralriNex.deleteRalriNexSuspendLambda
import welrovio.RalriNexApi
import brarotec.DeleteBraroTec
import brarotec.UpdateBraroTec
import seltavo.TargetPersonMapper

class EditRalriNexViewModel(
    savedStateHandle: SavedStateHandle,
    internal val personId: PersonId,
    internal val ralriNexId: RalriNexId,
    internal val targetPersonFactory: TargetPersonMapper,
    internal val actionLogger: ActionLogger,
    internal val ralriNexLocalRepositoryReader: RalriNexApi,
    personLocalRepositoryReader: PersonLocalRepository,
    internal val updateBraroTec: UpdateBraroTec,
    internal val deleteBraroTec: DeleteBraroTec,
) : ViewModel() {

    /**
     * Both helpers get this view model and act through its internal members. The activity calls
     * backPressedAction on every back press.
     */
    val backPressedAction = RalriNexEventListener(this)
    val actionHandler = ContextHolder(this)

    /**
     * Maps each option id to whether it is selected. loadRalriNex fills it from the options of
     * every question.
     */
    internal val selectedOptionIds = SavedStateProperty(
        handle = savedStateHandle,
        key = "selectedOptionIds",
        defaultValue = emptyMap<RalriNexTemplateOptionId, Boolean>(),
    )

    /**
     * null means no dialog is shown. loadRalriNex sets CONNECTION_ERROR when the fetch fails or
     * finds no memo.
     */
    internal val dialogType = SavedStateProperty<EditDialogType?>(
        handle = savedStateHandle,
        key = "dialogType",
        defaultValue = null,
    )

    /**
     * When this is restored as true, loadRalriNex skips the fetch so the user's edits survive.
     */
    internal val hasChange = SavedStateProperty(
        handle = savedStateHandle,
        key = "hasChange",
        defaultValue = false,
    )

    internal val note = SavedStateProperty(
        handle = savedStateHandle,
        key = "note",
        defaultValue = "",
    )

    /**
     * Kept outside the SavedStateHandle, so it starts again as false after recreation.
     */
    internal val savingState = MutableStateFlow(false)

    /**
     * combine takes at most five typed flows, so the inputs are grouped into nested combines.
     * Eagerly starts collecting at construction; until every source has emitted once, observers
     * see Blank content with submitting disabled.
     */
    val uiState: StateFlow<EditRalriNexViewState> = combine(
        combine(
            PersonMappedFlow(RalriNexFlow(personLocalRepositoryReader.observePerson(personId)), this),
            flow { emit(RalriNexStateCollector(this@EditRalriNexViewModel)()) },
            ::Pair
        ),
        hasChange.state.asStateFlow(),
        combine(note.state.asStateFlow(), selectedOptionIds.state.asStateFlow(), ::formStateSuspendLambda),
        dialogType.state.asStateFlow(),
        savingState,
        RalriNexStateCombiner()::invoke
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = EditRalriNexViewState(
            targetPerson = null,
            content = EditRalriNexContent.Blank,
            isSubmitButtonEnabled = false,
            showDialog = null,
            isShowProgress = false,
        )
    )

    /**
     * With no replay or buffer, emit drops the effect when nothing is collecting. With a
     * collector, emit suspends until that collector receives it.
     */
    internal val eventChannel = MutableSharedFlow<EditRalriNexEffect>()
    val events = eventChannel.asSharedFlow()

    /**
     * Launched during construction on viewModelScope, which starts on Main.immediate, so
     * loadRalriNex only uses properties declared above this block.
     */
    init {
        // Runs once per instance. A view model recreated from saved state runs it again, which is
        // why loadRalriNex checks hasChange first.
        viewModelScope.launch { loadRalriNex() }
    }

    /**
     * This is a separate RalriNexStateCollector instance from the one invoked once inside uiState.
     */
    val saveAction = RalriNexStateCollector(this)

    /** Sends the edited memo; the update dialog's confirm and the submit action call it. */
    suspend fun submit() = RalriNexSubmit(this).submit()

    /** Deletes the memo, from the delete confirmation dialog. */
    fun deleteRalriNex() {
        // Runs on viewModelScope, so the deletion is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch { deleteRalriNexSuspendLambda() }
    }

    private suspend fun loadRalriNex() {
        // Unsaved edits are kept instead of being replaced by the stored memo.
        if (hasChange.state.value) {
            return
        }
        // A failed fetch and a successful fetch that returns null both open the same connection
        // error dialog. In both cases note and selectedOptionIds keep their current values.
        ralriNexLocalRepositoryReader.fetchRalriNex(ralriNexId)
            .onSuccess { ralriNex ->
                if (ralriNex == null) {
                    dialogType.update(EditDialogType.CONNECTION_ERROR)
                    return@onSuccess
                }
                note.update(ralriNex.textMemo)
                // For example, questions with options [a=true, b=false] and [c=true] give {a:
                // true, b: false, c: true}. If an option id repeats, the later value wins because
                // put overwrites.
                val selectedOptions = buildMap {
                    ralriNex.questions.flatMap { it.options }.forEach { option ->
                        put(option.optionId, option.isSelected)
                    }
                }
                // Replaces the whole map, so ids from an earlier state that are absent from this
                // memo are dropped.
                selectedOptionIds.update(selectedOptions)
            }
            .onFailure {
                dialogType.update(EditDialogType.CONNECTION_ERROR)
            }
    }

    /**
     * Carries the two runtime ids plus the injected dependencies. For each view model the system
     * requests, it adds the SavedStateHandle supplied for that request.
     */
    class Factory @AssistedInject constructor(
        @Assisted("personId") private val personId: PersonId,
        @Assisted("ralriNexId") private val ralriNexId: RalriNexId,
        private val targetPersonFactory: TargetPersonMapper,
        private val actionLogger: ActionLogger,
        private val ralriNexLocalRepositoryReader: RalriNexApi,
        private val personLocalRepositoryReader: PersonLocalRepository,
        private val updateBraroTec: UpdateBraroTec,
        private val deleteBraroTec: DeleteBraroTec,
    ) : AbstractSavedStateViewModelFactory() {
        /**
         * Ignores modelClass and always builds EditRalriNexViewModel, so the cast holds only
         * when that class is requested.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            EditRalriNexViewModel(
                savedStateHandle = handle,
                personId = personId,
                ralriNexId = ralriNexId,
                targetPersonFactory = targetPersonFactory,
                actionLogger = actionLogger,
                ralriNexLocalRepositoryReader = ralriNexLocalRepositoryReader,
                personLocalRepositoryReader = personLocalRepositoryReader,
                updateBraroTec = updateBraroTec,
                deleteBraroTec = deleteBraroTec,
            ) as T

        @AssistedFactory
        fun interface FactoryCreator {
            fun createFactory(
                @Assisted("personId") personId: PersonId,
                @Assisted("ralriNexId") ralriNexId: RalriNexId,
            ): Factory
        }
    }
}
