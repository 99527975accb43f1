/*
 * Declares an empty class with no members or behavior.
 */
package app.fenrabex.recommend

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RecommendedFenraBexStub
