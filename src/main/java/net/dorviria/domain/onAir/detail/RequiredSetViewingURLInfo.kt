/*
 * Pairs an EventId with a Date and moves both through a Parcel. The event id's long is written
 * first and the date follows as a serialized object, and the creator reads them back in that same
 * order.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.onAir.EventId
import java.util.Date

class RequiredSetViewingURLInfo(val eventId: EventId, val date: Date) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is RequiredSetViewingURLInfo -> false
            else -> {
                eventId == other.eventId && date == other.date
            }
        }
    }

    override fun hashCode(): Int {
        // Mixes both hashes so that equal pairs hash alike; for example, an EventId of 7 hashes to
        // 7, giving 217 plus the date's hash.
        return eventId.hashCode() * 31 + date.hashCode()
    }

    override fun toString(): String {
        return "RequiredSetViewingURLInfo(eventId=$eventId, date=$date)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        eventId.writeToParcel(dest, 0)
        dest.writeSerializable(date)
    }

    class RequiredSetViewingURLInfoCreator : Parcelable.Creator<RequiredSetViewingURLInfo> {
        override fun createFromParcel(source: Parcel): RequiredSetViewingURLInfo {
            val eventId = EventId.CREATOR.createFromParcel(source)
            return RequiredSetViewingURLInfo(
                eventId,
                source.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<RequiredSetViewingURLInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredSetViewingURLInfo> = RequiredSetViewingURLInfoCreator()
    }
}
