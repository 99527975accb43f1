/*
 * Tuning values for ProximityFilter: the expiry age and minimum sighting span in milliseconds, and
 * the maximum estimated distance.
 */
package app.ble

import androidx.annotation.FloatRange
import androidx.annotation.IntRange

data class ProximityThreshold(
    @param:IntRange(from = 0)
    val acceptablePeriod: Long = 750L,
    @param:IntRange(from = 0)
    val requiredInterval: Long = 150L,
    @param:FloatRange(from = 0.0)
    val distanceThreshold: Float = 0.6f
)
