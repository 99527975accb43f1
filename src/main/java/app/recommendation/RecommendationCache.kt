/*
 * Value stream of team search results that can be cleared or extended.
 */
package app.recommendation

import app.sync5.ValueStream
import app.search.section.TeamSearchResultListItem

interface RecommendationCache : ValueStream {
    fun clear()
    fun addRecommendations(recommendations: ArrayList<TeamSearchResultListItem>)
}
