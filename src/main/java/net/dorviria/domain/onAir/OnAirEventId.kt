/*
 * Parcelable wrapper for a numeric on-air event identifier, compared by value.
 */
package net.dorviria.domain.onAir

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnAirEventId(val value: Long) : Parcelable
