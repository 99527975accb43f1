package app.birthdate2

import androidx.compose.runtime.internal.StabilityInferred
import app.state2.LatestValueHolder
import java.util.Date

/**
 * Holds the latest birth date; none is held until a date is set.
 */
@StabilityInferred(parameters = 1)
class BirthDateRepository : LatestValueHolder<Date>()
