/*
 * Wraps a card's numeric id in its own type so it can be parceled as a single long.
 */
package net.dorviria.domain.card

import android.os.Parcel
import android.os.Parcelable

data class CardId(val value: Long) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints just the number, so CardId(42) becomes 42 rather than the data class default
     * CardId(value=42).
     */
    override fun toString(): String {
        return value.toString()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardId> {
            override fun createFromParcel(parcel: Parcel): CardId {
                return CardId(parcel.readLong())
            }

            override fun newArray(size: Int): Array<CardId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
