/*
 * Wraps a Long identifier so it can be compared by value and passed through an Android Parcel. The
 * parcel holds only that one long: writeToParcel writes it, and the nested creator reads it back
 * in the same order. CREATOR exposes that creator as the static field Android looks up.
 */
package net.dorviria.domain.PersonalAreaRecommendCard

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class RecommendCardId(val value: Long) : Parcelable {

    /**
     * Yields only the bare number, for example 42, with no wrapping label.
     */
    override fun toString(): String = value.toString()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is RecommendCardId -> false
            else -> value == other.value
        }
    }

    override fun hashCode(): Int = value.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    class RecommendCardIdCreator : Parcelable.Creator<RecommendCardId> {
        override fun createFromParcel(source: Parcel): RecommendCardId {
            return RecommendCardId(
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<RecommendCardId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendCardId> = RecommendCardIdCreator()
    }
}
