/*
 * Wraps a Long event identifier with value equality and parcels it as that single long.
 * RequiredSetViewingURLInfo and EventEditResult embed it by calling its writeToParcel and
 * EventId.CREATOR directly.
 */
package net.dorviria.domain.onAir

import android.os.Parcel
import android.os.Parcelable

class EventId(val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is EventId -> false
            else -> value == other.value
        }
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * Unlike RecommendCardId, this prints a labelled form such as EventId(value=5).
     */
    override fun toString(): String = "EventId(value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    class EventIdCreator : Parcelable.Creator<EventId> {
        override fun createFromParcel(source: Parcel): EventId {
            return EventId(
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<EventId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventId> = EventIdCreator()
    }
}
