/*
 * Holds an image memo waiting to be saved, made of a candidate id and a file path, and parcels it
 * by hand. writeToParcel and Creator must agree on field order, and equals, hashCode and toString
 * give the class data-class-like value behaviour.
 */
package net.dorviria.domain.memo

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.friendCardScan.ImageMemoCandidateId

@SuppressLint("ParcelCreator")
class ImageMemoDraft(
    val draftImageId: ImageMemoCandidateId,
    val path: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id writes its fields inline with no type header, so the reader must already know the
        // type; Creator supplies it through parcelableCreator.
        draftImageId.writeToParcel(dest, flags)
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMemoDraft> = Creator
    }

    object Creator : Parcelable.Creator<ImageMemoDraft> {
        override fun createFromParcel(parcel: Parcel): ImageMemoDraft =
            ImageMemoDraft(
                parcelableCreator<ImageMemoCandidateId>().createFromParcel(parcel),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ImageMemoDraft?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageMemoDraft) return false

        if (draftImageId != other.draftImageId) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = draftImageId.hashCode()
        // Uses the usual 31-multiplier combine: with an id hash of 2 and a path hash of 5, the
        // result is 31*2+5 = 67.
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageMemoDraft(draftImageId=$draftImageId, path=$path)"
    }
}
