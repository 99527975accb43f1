/*
 * Wraps a memo's numeric id in a Parcelable value type whose entire parcel form is a single long.
 */
package net.dorviria.domain.memo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MemoId(
    val value: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoId> = Creator
    }

    object Creator : Parcelable.Creator<MemoId> {
        override fun createFromParcel(parcel: Parcel): MemoId =
            MemoId(parcel.readLong())

        override fun newArray(size: Int): Array<MemoId?> = arrayOfNulls(size)
    }

    /**
     * Prints only the raw number, so MemoId(42) appears as "42" in string templates and logs.
     */
    override fun toString(): String = "$value"
}
