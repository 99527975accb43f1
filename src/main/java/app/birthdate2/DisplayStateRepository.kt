/*
 * Holds the latest DisplayState on the same LatestValueHolder base as BirthDateRepository.
 */
package app.birthdate2

import androidx.compose.runtime.internal.StabilityInferred
import app.state2.LatestValueHolder

@StabilityInferred(parameters = 1)
class DisplayStateRepository : LatestValueHolder<DisplayState>()
