package net.dorviria.component.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import actionlog.ActionLogger
import app.cache.EightTeamSearchUseCase
import app.cache.LocalSearchUseCase
import app.cache.NetworkSearchUseCase
import app.cache.RecentSearchUseCase
import app.cache.SearchUseCase
import app.interactor.TeamSearchInteractor
import app.search.section.SearchResultTab
import app.search.source.PersonalSearchSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mycard.UserStatusFlags
import searchperson.SearchPersonActivityState
import searchperson.SearchPersonResultArea
import searchperson.SearchPersonSuggestionHandler
import subscription.SubscriptionStatusSource

/**
 * State of the people search screen: the current query, the selected result tab and which area
 * (initial page or result tabs) shows. Each query runs the local, colleague and all-users searches,
 * whose use cases write into the result stores the result tabs read.
 */
class SearchPersonActivityViewModel(
    private val searchUseCase: SearchUseCase,
    private val localSearchUseCase: LocalSearchUseCase,
    internal val networkSearchUseCase: NetworkSearchUseCase,
    internal val companyNetworkSearchUseCase: EightTeamSearchUseCase,
    internal val saveSearchQueryUseCase: RecentSearchUseCase,
    internal val userStatusStore: UserStatusFlags,
    internal val actionLogger: ActionLogger,
    private val premiumStatusRepository: SubscriptionStatusSource,
    internal val clearTeamSearchResultUseCase: TeamSearchInteractor,
    private val personalSearchSource: PersonalSearchSource,
) : ViewModel() {

    var query: String = ""

    var searchState: SearchResultTab = SearchResultTab.ME
        private set

    internal val searchQueryEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    internal val mutableUiState = MutableStateFlow(SearchPersonActivityState())
    internal val uiState: StateFlow<SearchPersonActivityState> = mutableUiState.asStateFlow()

    fun setSearchState(tab: SearchResultTab) {
        searchState = tab
        if (query.isNotBlank()) {
            networkSearchUseCase.subscribe(query, tab == SearchResultTab.EIGHT)
        }
    }

    /** A blank query clears the results and goes back to the initial area. */
    fun search(text: String) {
        viewModelScope.launch {
            searchQueryEvents.emit(text)
            query = text
            val area = if (text.isBlank()) SearchPersonResultArea.INITIAL else SearchPersonResultArea.RESULT
            mutableUiState.value = uiState.value.copy(searchPersonActivityResultArea = area)
        }
        if (text.isBlank()) {
            searchUseCase.subscribe()
            return
        }
        // Logs the search and hands the query to the store the colleague and all-users tabs read.
        SearchPersonSuggestionHandler(this)(text)
        localSearchUseCase.subscribe(text)
        if (userStatusStore.isEightTeamMember) {
            companyNetworkSearchUseCase.subscribe(text)
        }
        networkSearchUseCase.subscribe(text, searchState == SearchResultTab.EIGHT)
    }

    /** The ten arguments in the order the activity injector passes them. */
    class Factory(
        private val searchUseCase: SearchUseCase,
        private val localSearchUseCase: LocalSearchUseCase,
        private val networkSearchUseCase: NetworkSearchUseCase,
        private val eightTeamSearchUseCase: EightTeamSearchUseCase,
        private val recentSearchUseCase: RecentSearchUseCase,
        private val accountStore: UserStatusFlags,
        private val actionLogger: ActionLogger,
        private val premiumStatusRepository: SubscriptionStatusSource,
        private val teamSearchInteractor: TeamSearchInteractor,
        private val personalSearchSource: PersonalSearchSource,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchPersonActivityViewModel(
            searchUseCase, localSearchUseCase, networkSearchUseCase, eightTeamSearchUseCase, recentSearchUseCase,
            accountStore, actionLogger, premiumStatusRepository, teamSearchInteractor, personalSearchSource,
        ) as T
    }
}
