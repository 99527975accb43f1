/*
 * Wraps an event's string ID as a parcelable inline value.
 */
package net.dorviria.domain.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class EventId(val id: String) : Parcelable
