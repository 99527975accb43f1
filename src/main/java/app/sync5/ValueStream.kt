/*
 * Offers team search result items both as a current list and as a StateFlow of lists.
 */
package app.sync5

import app.search.section.TeamSearchResultListItem
import kotlinx.coroutines.flow.StateFlow

interface ValueStream {
    val value: List<TeamSearchResultListItem>
    val stream: StateFlow<List<TeamSearchResultListItem>>
}
