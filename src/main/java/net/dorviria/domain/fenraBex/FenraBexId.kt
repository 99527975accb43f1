/*
 * Wraps a Long id with equality and hashing by value, a toString that prints just the number, and
 * a parcel form of exactly one long.
 */
package net.dorviria.domain.fenraBex

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@SuppressLint("ParcelCreator")
@StabilityInferred(parameters = 0)
class FenraBexId(val value: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<FenraBexId> {
        /**
         * Reads the single long written by writeToParcel, so an id that goes through a parcel
         * still equals the one it came from.
         */
        override fun createFromParcel(parcel: Parcel) = FenraBexId(parcel.readLong())
        override fun newArray(size: Int): Array<FenraBexId?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenraBexId) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Only the digits are returned, so FenraBexId(42) prints "42" and looks the same as a raw Long
     * in text.
     */
    override fun toString(): String {
        return value.toString()
    }
}
