/*
 * A label id backed by a Long that also serves as a TagId. It has equality by value, a toString
 * that prints only the digits, and a parcel form of one long. Values of 1 or more count as valid
 * user-defined ids. The companion holds fixed ids of -2 or less, among them RECENTLY and EIGHT,
 * which Label's built-in variants use.
 */
package net.dorviria.domain.label

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.tag.TagId

/**
 * ラベルIDを表すドメイン
 *
 * {@see Label}
 */
@SuppressLint("ParcelCreator")
@StabilityInferred(parameters = 0)
class LabelId(val value: Long) : TagId {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    // ユーザ定義ラベルのIDは1以上
    val valid: Boolean
        get() = value >= 1L

    companion object CREATOR : Parcelable.Creator<LabelId> {
        /**
         * Reads back the single long. No validity check runs here, so negative ids come through
         * unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = LabelId(parcel.readLong())
        override fun newArray(size: Int): Array<LabelId?> = arrayOfNulls(size)

        /**
         * The companion shares these instances, but equality is by value, so LabelId(-4) ==
         * RECENTLY is true.
         */
        @JvmField
        val RESERVED_ID_NEG2 = LabelId(-2)
        @JvmField
        val RESERVED_ID_NEG3 = LabelId(-3)
        @JvmField
        val RECENTLY = LabelId(-4)
        @JvmField
        val EIGHT = LabelId(-5)
        @JvmField
        val RESERVED_ID_NEG6 = LabelId(-6)
        @JvmField
        val RESERVED_ID_NEG8 = LabelId(-8)
    }

    /**
     * Comparing only value lets the reserved constants match ids read from a parcel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelId) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
