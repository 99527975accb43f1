/*
 * Pairs a number type with the number text and parcels both as two strings, with the type written
 * by its enum constant name.
 */
package net.dorviria.domain.person

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.person2.PhoneNumberType

@SuppressLint("ParcelCreator")
data class PhoneNumber(
    val type: PhoneNumberType,
    val number: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the constant name, not its ordinal, so reordering the enum keeps old parcels
        // readable, but renaming a constant does not.
        dest.writeString(type.name)
        dest.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                return PhoneNumber(
                    PhoneNumberType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }
}
