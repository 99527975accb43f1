/*
 * Keeps the latest recommendation list in a MutableStateFlow. Writers replace the list or clear
 * it, and readers take either a snapshot through value or the read-only stream.
 */
package app.search

import app.recommendation.RecommendationCache
import app.search.section.TeamSearchResultListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchItemsState : RecommendationCache {

    private val items = MutableStateFlow<List<TeamSearchResultListItem>>(emptyList())

    override fun addRecommendations(items: ArrayList<TeamSearchResultListItem>) {
        // Replaces the whole list rather than adding to it. Assigning a list equal to the current
        // one emits nothing.
        this.items.value = items
    }

    override fun clear() {
        items.value = emptyList()
    }

    override val value: List<TeamSearchResultListItem> get() = items.value

    /**
     * asStateFlow exposes the stream read-only, so only this class can change it.
     */
    override val stream: StateFlow<List<TeamSearchResultListItem>>
        get() = items.asStateFlow()
}
