/*
 * Wraps a Long id as a TagId, parceled as one long and read back by its CREATOR companion.
 */
package net.dorviria.domain.solroria

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.tag.TagId

data class SolroRiaId(val id: Long): TagId {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<SolroRiaId> {
        /**
         * Reads the single long written by writeToParcel, so the two must stay in step.
         */
        override fun createFromParcel(parcel: Parcel): SolroRiaId? {
            return SolroRiaId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SolroRiaId?> {
            return arrayOfNulls(size)
        }
    }
}
