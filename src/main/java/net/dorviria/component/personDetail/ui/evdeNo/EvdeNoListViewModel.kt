/*
 * Holds the screen state for one person's collected cards and the one-off events meant for the
 * activity. State combines the team-id stream with that person's card stream through
 * EvdeNoStateCombiner. It starts eagerly, so collection begins when the view model is built, and
 * it holds an empty list until both sources have emitted. The listener emits events into events,
 * and observers read them through eventFlow. Factory builds the view model from its stored
 * constructor arguments.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collected.cards.CollectedCardsSource
import app.util4.EnvironmentUrlRewriter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.ui.lambdas.EvdeNoStateCombiner
import net.dorviria.domain.person.PersonId
import app.person2.UserRelation
import app.team.repository.EightTeamIdRepositoryImpl

class EvdeNoListViewModel(
    personId: PersonId,
    val collectedPersonKind: UserRelation,
    val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
    teamIdRepository: EightTeamIdRepositoryImpl,
    val eightUrlRewriter: EnvironmentUrlRewriter,
) : ViewModel() {

    /**
     * combine waits for at least one value from each stream, then recomputes on every later
     * emission of either one.
     */
    val state: StateFlow<EvdeNoListViewState> = combine(
        teamIdRepository.streamTeamId(),
        sharedCollectedCardsLocalRepositoryReader.getStream(personId),
        EvdeNoStateCombiner(this),
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        EvdeNoListViewState(emptyList()),
    )

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event. An
     * event sent while nothing is collecting is dropped.
     */
    val events = MutableSharedFlow<EvdeNoListEvent>()
    val eventFlow: SharedFlow<EvdeNoListEvent> = events.asSharedFlow()

    val listener: EvdeNoListListener = EvdeNoListListenerImpl(this)

    class Factory(
        private val personId: PersonId,
        private val collectedPersonKind: UserRelation,
        private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
        private val teamIdRepository: EightTeamIdRepositoryImpl,
        private val eightUrlRewriter: EnvironmentUrlRewriter,
    ) : AbstractSavedStateViewModelFactory() {

        interface EvdeNoListViewModelAssistedFactory {
            fun createFactory(
                personId: PersonId,
                collectedPersonKind: UserRelation,
            ): Factory
        }

        // This always builds a EvdeNoListViewModel, so modelClass must be that class or the
        // cast fails at the caller.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Each call builds a new view model from the values stored in this factory, without
            // reading key or handle.
            return EvdeNoListViewModel(
                personId,
                collectedPersonKind,
                sharedCollectedCardsLocalRepositoryReader,
                teamIdRepository,
                eightUrlRewriter,
            ) as T
        }
    }
}
