/*
 * An empty class with no members, parameters or behavior of its own.
 */
package app.stability3

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityMarkerA
