/*
 * Represents three outcomes for an event, created, edited or deleted, each holding the EventId it
 * applies to and each Parcelable on its own. All three write the same layout, just the event id's
 * long, so the bytes alone do not tell the cases apart. The case is fixed by which nested class's
 * CREATOR reads them. When a case is written with Parcel.writeParcelable, Android records the
 * class name and uses it to pick that creator.
 */
package net.dorviria.domain.onAir.edit

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.onAir.EventId

sealed class EventEditResult : Parcelable {
    class Created(val eventId: EventId) : EventEditResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return when (other) {
                // Equality also requires the same case, so Created(e) never equals Edited(e) or
                // Deleted(e), even with the same id.
                !is Created -> false
                else -> eventId == other.eventId
            }
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "Created(eventId=$eventId)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the id; the case itself is not recorded here.
            eventId.writeToParcel(dest, 0)
        }

        class EventEditResultCreatedCreator : Parcelable.Creator<Created> {
            override fun createFromParcel(source: Parcel): Created {
                // Reads the long written by writeToParcel, rebuilds the id and wraps it as
                // Created.
                return Created(
                    EventId.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<Created?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Created> = EventEditResultCreatedCreator()
        }
    }

    class Edited(val eventId: EventId) : EventEditResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return when (other) {
                // As in Created, an Edited matches only another Edited with an equal id.
                !is Edited -> false
                else -> eventId == other.eventId
            }
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "Edited(eventId=$eventId)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            eventId.writeToParcel(dest, 0)
        }

        class EventEditResultEditedCreator : Parcelable.Creator<Edited> {
            override fun createFromParcel(source: Parcel): Edited {
                return Edited(
                    EventId.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<Edited?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edited> = EventEditResultEditedCreator()
        }
    }

    class Deleted(val eventId: EventId) : EventEditResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return when (other) {
                // Matches only another Deleted holding an equal id.
                !is Deleted -> false
                else -> eventId == other.eventId
            }
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "Deleted(eventId=$eventId)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            eventId.writeToParcel(dest, 0)
        }

        class EventEditResultDeletedCreator : Parcelable.Creator<Deleted> {
            override fun createFromParcel(source: Parcel): Deleted {
                // Same layout as the other cases: one EventId read through EventId.CREATOR.
                return Deleted(
                    EventId.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<Deleted?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Deleted> = EventEditResultDeletedCreator()
        }
    }
}
