package net.dorviria.domain.ralrinex

import android.os.Parcel
import android.os.Parcelable

/**
 * Same one-long layout as RalriNexId; only the type tells the two apart, not the parcel content.
 */
data class RalriNexTemplateId(val id: Long): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<RalriNexTemplateId> {
        override fun createFromParcel(parcel: Parcel): RalriNexTemplateId? {
            return RalriNexTemplateId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<RalriNexTemplateId?> {
            return arrayOfNulls(size)
        }
    }
}
