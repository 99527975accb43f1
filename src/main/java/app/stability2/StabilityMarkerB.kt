/*
 * Empty class that only carries a Compose StabilityInferred annotation.
 */
package app.stability2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityMarkerB
