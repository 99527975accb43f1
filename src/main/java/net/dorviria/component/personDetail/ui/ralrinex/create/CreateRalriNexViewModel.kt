/*
 * Holds the form for creating a memo from a template and turns it into one view state. The note
 * and the selected option ids live in the SavedStateHandle, while the exit dialog type and the
 * saving flag live only in memory. These are merged with the person from the local repository and
 * the loaded template into uiState. The activity receives one-shot events through eventChannel.
 */
package net.dorviria.component.personDetail.ui.ralrinex.create

import app.actionlog2.ActionLogger
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ralrinex.create.CreateRalriNexEvent
import ralrinex.create.CreateRalriNexListenerImpl
import ralrinex.create.CreateRalriNexViewState
import ralrinex.create.HasChangeCombiner
import ralrinex.create.RalriNexExitDialogType
import ralrinex.create.StateCombiner
import ralrinex.create.StateMapper
import ralrinex.create.SubmitRalriNexJob
import ralrinex.create.TemplateStateFlow
import velvevio.combine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import app.local.tag.PersonLocalRepository
import ralrinex.RalriNexTemplateOptionId
import welrovio.RalriNexApi
import seltavo.TargetPerson
import seltavo.TargetPersonMapper
import brarotec.CreateBraroTec

class CreateRalriNexViewModel(
    val savedStateHandle: SavedStateHandle,
    val personId: PersonId,
    val ralriNexTemplateId: RalriNexTemplateId,
    val createBraroTec: CreateBraroTec,
    ralriNexLocalRepositoryReader: RalriNexApi,
    val personLocalRepositoryReader: PersonLocalRepository,
    val targetPersonFactory: TargetPersonMapper,
    val actionLogger: ActionLogger,
) : ViewModel() {

    /**
     * The listener receives this before the properties below are initialized, so it may touch them
     * only later, from callbacks.
     */
    val listener = CreateRalriNexListenerImpl(this)

    /**
     * The value is restored after process death and defaults to an empty note. The returned
     * StateFlow is read-only, so updates must go through savedStateHandle[KEY_NOTE].
     */
    val noteState = savedStateHandle.getStateFlow(KEY_NOTE, "")
    val shareScopeState = MutableStateFlow(RalriNexExitDialogType.NONE)
    val savingState = MutableStateFlow(false)
    /**
     * StateFlow skips values equal to the current one. Mutating this map in place and then setting
     * the same instance therefore emits nothing, so each change should set a new map.
     */
    val selectedOptionIdsState = savedStateHandle.getStateFlow(
        KEY_SELECTED_OPTION_IDS,
        emptyMap<RalriNexTemplateOptionId, Boolean>().toMutableMap()
    )

    // Whether the note or the option selection has been filled in
    val formState = combine(
        noteState,
        selectedOptionIdsState,
        HasChangeCombiner::combine,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * The combined flow emits only after every source has emitted, and filterNotNull holds back a
     * missing person or an unloaded template. Until then, uiState stays at the placeholder below,
     * with submit disabled and no progress shown.
     */
    val uiState = combine(
        personLocalRepositoryReader.observePerson(personId).filterNotNull(),
        flow(TemplateStateFlow(ralriNexLocalRepositoryReader, this)::run).filterNotNull(),
        formState,
        noteState,
        selectedOptionIdsState,
        shareScopeState,
    ) {
        person,
        template,
        hasChanges,
        note,
        selectedOptionIds,
        exitDialogType,
        ->
        StateCombiner(targetPersonFactory).combine(person, template, hasChanges, note, selectedOptionIds, exitDialogType)
    }.combine(
        savingState,
        StateMapper::map,
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CreateRalriNexViewState(
                targetPerson = TargetPerson("", "", "", "", ""),
                title = "",
                questions = listOf(),
                note = "",
                isSubmitButtonEnabled = false,
                dialogType = RalriNexExitDialogType.NONE,
                isShowProgress = false,
            )
        )

    /**
     * This uses the default MutableSharedFlow, with no replay and no buffer. An emit with no
     * subscriber is dropped, and with a subscriber it suspends until that subscriber takes it.
     */
    val eventChannel = MutableSharedFlow<CreateRalriNexEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /** Creates the memo from the note and the checked options; a failure shows the network error dialog. */
    fun submit() {
        // The job runs in viewModelScope, so it survives configuration changes and is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            SubmitRalriNexJob(this@CreateRalriNexViewModel).run()
        }
    }

    class Factory(
        private val personId: PersonId,
        private val ralriNexTemplateId: RalriNexTemplateId,
        private val createBraroTec: CreateBraroTec,
        private val ralriNexLocalRepositoryReader: RalriNexApi,
        private val personLocalRepositoryReader: PersonLocalRepository,
        private val targetPersonFactory: TargetPersonMapper,
        private val actionLogger: ActionLogger,
    ) : AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // This always builds this class whatever modelClass asks for, so the cast holds only
            // for CreateRalriNexViewModel requests.
            @Suppress("UNCHECKED_CAST")
            return CreateRalriNexViewModel(
                handle,
                personId,
                ralriNexTemplateId,
                createBraroTec,
                ralriNexLocalRepositoryReader,
                personLocalRepositoryReader,
                targetPersonFactory,
                actionLogger
            ) as T
        }

        /**
         * The activity calls this with the ids from its intent. The implementation supplies the
         * remaining constructor arguments.
         */
        interface FactoryCreator {
            fun injectFactory(
                personId: PersonId,
                ralriNexTemplateId: RalriNexTemplateId,
            ): Factory
        }
    }

    companion object {

        /**
         * These keys name the values in the SavedStateHandle. Renaming one means values saved
         * under the old key are not restored.
         */
        private const val KEY_NOTE = "note"
        private const val KEY_SELECTED_OPTION_IDS = "selectedOptionIds"
    }
}
