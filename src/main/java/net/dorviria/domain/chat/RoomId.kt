/*
 * Wraps a numeric chat room id as a parcelable value.
 */
package net.dorviria.domain.chat

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RoomId(val value: Long) : Parcelable {
    /**
     * Prints only the number, e.g. 42 rather than RoomId(value=42).
     */
    override fun toString(): String = value.toString()
}
