/*
 * Wraps one string; two badges compare equal when their strings match.
 */
package app.search.section

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SearchResultBadge(val value: String)
