/*
 * Wraps a numeric token identifier as a Parcelable, storing it as one long in the parcel.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

data class WelrerioTokenId(
    val tokenValue: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tokenValue)
    }

    /**
     * Prints just the number, so WelrerioTokenId(42) becomes "42" rather than the data-class form
     * WelrerioTokenId(tokenValue=42).
     */
    override fun toString(): String = tokenValue.toString()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelrerioTokenId> = object : Parcelable.Creator<WelrerioTokenId> {
            override fun createFromParcel(parcel: Parcel): WelrerioTokenId = WelrerioTokenId(parcel.readLong())
            override fun newArray(size: Int): Array<WelrerioTokenId?> = arrayOfNulls(size)
        }
    }
}
