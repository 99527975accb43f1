/*
 * Parcels the id as a single long and rebuilds it from that long; toString yields only the number,
 * so ActionId(42) prints 42.
 */
package net.dorviria.domain.actionlog

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 操作ログのアクションID。
 *
 * valueが同じ場合は操作ログのactionIdとして同一視することができる。
 */
@StabilityInferred(parameters = 0)
data class ActionId internal constructor(val value: Long) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }
    override fun toString(): String = "$value"
    class ActionIdCreator : Parcelable.Creator<ActionId> {
        /**
         * Reads the one long written by writeToParcel; the internal constructor keeps creation
         * within this module.
         */
        override fun createFromParcel(source: Parcel): ActionId = ActionId(source.readLong())
        override fun newArray(size: Int): Array<ActionId?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionId> = ActionIdCreator()
    }
}
