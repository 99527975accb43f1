/*
 * Empty class with no members. Its only content is the StabilityInferred annotation.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PlaceholderMarker
