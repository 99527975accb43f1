/*
 * Wraps a Long id as a Parcelable whose parcel form is that one long.
 */
package net.dorviria.domain.ralrinex

import android.os.Parcel
import android.os.Parcelable

data class RalriNexId(val id: Long): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    /**
     * Reads back exactly the one long that writeToParcel writes, so both must change together.
     */
    companion object CREATOR : Parcelable.Creator<RalriNexId> {
        override fun createFromParcel(parcel: Parcel): RalriNexId? {
            return RalriNexId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<RalriNexId?> {
            return arrayOfNulls(size)
        }
    }
}
