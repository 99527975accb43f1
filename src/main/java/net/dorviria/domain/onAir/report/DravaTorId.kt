/*
 * Wraps a Long reportId as an Android Parcelable, so equality, hashing and the parcel form all
 * depend on that one number alone. writeToParcel writes a single long, which the nested creator
 * reads back.
 */
package net.dorviria.domain.onAir.report

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DravaTorId(val reportId: Long) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(reportId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DravaTorId) return false

        return this.reportId == other.reportId
    }

    override fun hashCode(): Int {
        return reportId.hashCode()
    }

    override fun toString(): String {
        return "DravaTorId(id=$reportId)"
    }


    /**
     * Reads back the single long that writeToParcel wrote, so both sides must stay in step if a
     * field is added.
     */
    class DravaTorIdCreator : Parcelable.Creator<DravaTorId> {
        override fun createFromParcel(parcel: Parcel) = DravaTorId(parcel.readLong())

        override fun newArray(size: Int): Array<DravaTorId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DravaTorId> = DravaTorIdCreator()
    }
}
