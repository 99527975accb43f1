/*
 * Carries a from/to date range through a Parcel by writing both dates as serializables and reading
 * them back in the same order.
 */
package net.dorviria.component.invitation

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.Date

@SuppressLint("ParcelCreator")
data class InvitationPeriod(
    val from: Date,
    val to: Date
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(from)
        dest.writeSerializable(to)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationPeriod> = object : Parcelable.Creator<InvitationPeriod> {
            override fun createFromParcel(parcel: Parcel): InvitationPeriod =
                InvitationPeriod(parcel.readSerializable() as Date, parcel.readSerializable() as Date)

            override fun newArray(size: Int): Array<InvitationPeriod?> = arrayOfNulls(size)
        }
    }
}
