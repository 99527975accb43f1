/*
 * Declares an empty class carrying a Compose stability inference annotation.
 */
package app.compose.marker

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityMarker
