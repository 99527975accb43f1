/*
 * Builds the list for the initial person-search screen by combining three sources: people
 * recommendations mapped by SkillTagMapper, recently accessed cards mapped by ContactPostItMapper
 * and observed on the main thread, and the load state of the recommendation use case. An emission
 * from any source re-runs the combine lambda with the latest value of each, and nothing is
 * produced until all three have emitted at least once. The result is held in a StateFlow that
 * starts eagerly in viewModelScope with an empty list.
 */
package net.dorviria.component.search.ui.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import peoplerecommendation.LoadPeopleRecommendationUseCase
import garrino.observeOnMainObservable
import app.search.section.PeopleListItem
import app.recommend.CollaboratableRepositoryHolder
import app.recommend.ContactPostItMapper
import app.recommend.RecentlyAccessedCardSource
import app.recommend.SkillTagMapper
import usecase.isLoaded
import usecase.observeState

public class SearchPersonInitialViewModel public constructor(
    loadPeopleRecommendationUseCase: LoadPeopleRecommendationUseCase,
    peopleRecommendationStore: CollaboratableRepositoryHolder,
    recentlyAccessedPersonStore: RecentlyAccessedCardSource
) : ViewModel() {

    /**
     * This initializer runs before the init block below, so the combined flow is already
     * collecting when loading starts.
     */
    public val items: StateFlow<List<PeopleListItem>> =
        combine(
            peopleRecommendationStore.collaboratablePeopleRecommendationLocalRepository.stream
                .map(SkillTagMapper())
                .toObservable()
                .asFlow(),
            recentlyAccessedPersonStore.recentlyAccessedCardLocalRepository.stream
                .map(ContactPostItMapper(recentlyAccessedPersonStore))
                .toObservable()
                .observeOnMainObservable()
                .asFlow(),
            loadPeopleRecommendationUseCase.observeState().asFlow()
        ) { people, recentlyAccessedCards, event ->
            // Recently accessed cards get a section header; without any, an empty item is shown instead
            val cards: List<PeopleListItem> = when {
                recentlyAccessedCards.isEmpty() -> listOf(PeopleListItem.EmptyItem)
                else -> listOf(PeopleListItem.RecentlyAccessedCardsSectionHeader(0)) + recentlyAccessedCards
            }

            // Nothing is shown until the recommendations have been loaded; non-empty recommendations come first
            when {
                !event!!.isLoaded() -> emptyList()
                // The recommendation result is itself one item ahead of the cards; for example,
                // recommendations with 3 values and 2 cards give [people, header(0), card1,
                // card2].
                people.values.isNotEmpty() -> listOf(people, *cards.toTypedArray())
                else -> cards
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Starts the load; until its state reports loaded, items stays an empty list.
        loadPeopleRecommendationUseCase.execute()
    }
}
