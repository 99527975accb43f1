/*
 * Holds a virtual card's four text fields, a required front image and an optional profile image as
 * byte arrays, and flattens them into an Android Parcel. writeToParcel and CREATOR must keep the
 * same field order: the four strings first, then the two arrays.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

data class WelrerioVirtualCard(
    val fullName: String,
    val companyName: String,
    val department: String,
    val title: String,
    val frontCardImageByteArray: ByteArray,
    val profileImageByteArray: ByteArray?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeString(companyName)
        dest.writeString(department)
        dest.writeString(title)
        dest.writeByteArray(frontCardImageByteArray)
        // A null profile image is written as a null array, which createByteArray on the read side
        // turns back into null.
        dest.writeByteArray(profileImageByteArray)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelrerioVirtualCard> = object : Parcelable.Creator<WelrerioVirtualCard> {
            override fun createFromParcel(parcel: Parcel): WelrerioVirtualCard {
                return WelrerioVirtualCard(
                    fullName = parcel.readString()!!,
                    companyName = parcel.readString()!!,
                    department = parcel.readString()!!,
                    title = parcel.readString()!!,
                    frontCardImageByteArray = parcel.createByteArray()!!,
                    profileImageByteArray = parcel.createByteArray()
                )
            }

            override fun newArray(size: Int): Array<WelrerioVirtualCard?> = arrayOfNulls(size)
        }
    }
}
