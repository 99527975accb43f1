/*
 * Declares an empty class carrying a Compose stability inference annotation.
 */
package net.dorviria.stability

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StabilityMarker
