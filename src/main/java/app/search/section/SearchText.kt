/*
 * Wraps search text, defaulting to empty; toString yields the bare value, so string templates
 * print the text rather than the data class form.
 */
package app.search.section

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SearchText(val value: String = "") {
    override fun toString(): String = value
}
