/*
 * Wraps a comment identifier string so it can be passed through an Android Parcel as a single
 * string.
 */
package net.dorviria.domain.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CommentId(
    val rawValue: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentId> = object : Parcelable.Creator<CommentId> {
            // The non-null assertion makes a null string at this parcel position throw rather than
            // yield a CommentId.
            override fun createFromParcel(parcel: Parcel): CommentId = CommentId(parcel.readString()!!)
            override fun newArray(size: Int): Array<CommentId?> = arrayOfNulls(size)
        }
    }
}
