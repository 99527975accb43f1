package app.util4

import java.util.Date

/**
 * The clock that date comparisons read, so that they can be given another time.
 */
class StabilityMarker {
    fun now(): Date = Date()
}
