/*
 * Wraps a Long skill tag id that is both a TagId and a Parcelable, parceled as one long.
 */
package net.dorviria.domain.skill

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.tag.TagId

/**
 * Suppresses the lint ParcelCreator check, while reading back still goes through the CREATOR
 * companion below.
 */
@SuppressLint("ParcelCreator")
data class SkillTagID(val value: Long): TagId, Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<SkillTagID> {
        override fun createFromParcel(parcel: Parcel): SkillTagID {
            return SkillTagID(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SkillTagID?> {
            return arrayOfNulls(size)
        }
    }
}
