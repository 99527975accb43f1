/*
 * Holds the state and one-shot actions for the RalriNex list screen of one person. The view state
 * combines the person stream, the shared memo stream, the load state and the error-dialog flag,
 * and rebuilds the screen state through RalriNexListStateBuilder on every change. Navigation
 * requests go out through a shared flow that the activity collects, and screen input reaches the
 * ViewModel through a listener built from it. Construction starts the list load once, and the
 * nested factory lets Dagger supply the dependencies while the caller supplies the person id and
 * flag.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import app.actionlog2.ActionLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.dorviria.domain.person.PersonId
import app.local.tag.PersonLocalRepository
import welrovio.RalriNexApi
import brarotec.LoadRalriNexListUseCase
import seltavo.TargetPersonMapper

class RalriNexListViewModel(
    val personId: PersonId,
    val includeCollectedSub: Boolean,
    // Use Cases
    internal val loadRalriNexListUseCase: LoadRalriNexListUseCase,
    // Readers
    private val ralriNexLocalRepositoryReader: RalriNexApi,
    private val personLocalRepositoryReader: PersonLocalRepository,
    // Factories
    val targetPersonFactory: TargetPersonMapper,
    // Others
    val actionLogger: ActionLogger
) : ViewModel() {

    /**
     * Starts at INIT and is part of the combined view state, so changing it rebuilds the screen
     * state.
     */
    internal enum class LoadState {
        INIT,
        LOADING,
        LOADED,
    }

    /**
     * Exposed mutably, so any code in the module holding the ViewModel can change the load state
     * seen by the builder.
     */
    internal val stateFlow: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.INIT)
    /** True while the connection error dialog of a failed load is shown. */
    val loadingFlow = MutableStateFlow(false)

    /**
     * combine emits only after all four flows have emitted once, and only once the person is
     * known; until then initialValue is exposed. Eagerly starts collecting at construction and
     * keeps collecting for the ViewModel's lifetime.
     */
    val state: StateFlow<RalriNexListViewState> =
        combine(
            flow = personLocalRepositoryReader.getStream(personId).filterNotNull(),
            flow2 = ralriNexLocalRepositoryReader.observeSharedMemos(personId),
            flow3 = stateFlow,
            flow4 = loadingFlow,
            transform = { person, sharedMemos, loadState, showErrorDialog ->
                RalriNexListStateBuilder(this).build(person, sharedMemos, loadState, showErrorDialog)
            },
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = RalriNexListViewState(
                targetPerson = null,
                ralriNexListState = RalriNexListViewState.RalriNexListState.Blank,
                isShowErrorDialog = false,
            )
        )

    /**
     * Created with no replay and no buffer, so emit suspends until every active subscriber has
     * taken the action, and when there is no subscriber the action is dropped.
     */
    internal val eventChannel = MutableSharedFlow<RalriNexListAction>()

    internal val events: SharedFlow<RalriNexListAction> = eventChannel.asSharedFlow()

    /**
     * Built during construction after the flows above, since property initialisers run in order
     * and the listener receives this ViewModel.
     */
    internal val listener = RalriNexListScreenEventListener(this)

    /**
     * Runs once per ViewModel, so a configuration change does not reload.
     */
    init {
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadRalriNexList(this@RalriNexListViewModel)
        }
    }

    /**
     * The two assisted values come from the activity at runtime, and Dagger injects the rest.
     */
    class Factory @AssistedInject constructor(
        @Assisted private val personId: PersonId,
        @Assisted private val includeCollectedSub: Boolean,
        // Use Cases
        private val loadRalriNexListUseCase: LoadRalriNexListUseCase,
        // Readers
        private val ralriNexLocalRepositoryReader: RalriNexApi,
        private val personLocalRepositoryReader: PersonLocalRepository,
        // Factories
        val targetPersonFactory: TargetPersonMapper,
        // Others
        val actionLogger: ActionLogger
    ) : ViewModelProvider.Factory {
        /**
         * Always builds RalriNexListViewModel, whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RalriNexListViewModel(
                personId,
                includeCollectedSub,
                loadRalriNexListUseCase,
                ralriNexLocalRepositoryReader,
                personLocalRepositoryReader,
                targetPersonFactory,
                actionLogger
            ) as T
        }

        /**
         * Dagger generates the implementation, which the activity injects so it can pass in the
         * runtime arguments when it requests the ViewModel.
         */
        @AssistedFactory
        interface FactoryCreator {
            fun createFactory(personId: PersonId, includeCollectedSub: Boolean): Factory
        }
    }
}
