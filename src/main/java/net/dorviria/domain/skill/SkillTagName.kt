/*
 * Holds a tag name in Japanese and English and parcels it as two strings, Japanese first.
 */
package net.dorviria.domain.skill

import android.os.Parcel
import android.os.Parcelable

data class SkillTagName(val japanese: String, val english: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(japanese)
        parcel.writeString(english)
    }

    companion object CREATOR: Parcelable.Creator<SkillTagName> {
        override fun createFromParcel(parcel: Parcel): SkillTagName {
            // Reads in write order, and the non-null assertions throw NullPointerException if a
            // null string is read.
            return SkillTagName(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkillTagName?> {
            return arrayOfNulls(size)
        }
    }
}
