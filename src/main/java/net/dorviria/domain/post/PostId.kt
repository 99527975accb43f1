/*
 * Wraps a post identifier string so it can be passed through an Android Parcel, written and read
 * back as one string.
 */
package net.dorviria.domain.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PostId(
    val rawValue: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Returns only the raw string, so PostId("p1") prints as p1 instead of the data-class form
     * PostId(rawValue=p1).
     */
    override fun toString(): String = rawValue
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostId> = object : Parcelable.Creator<PostId> {
            override fun createFromParcel(parcel: Parcel): PostId {
                return PostId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PostId?> = arrayOfNulls(size)
        }
    }
}
