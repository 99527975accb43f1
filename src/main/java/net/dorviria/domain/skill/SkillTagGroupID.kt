/*
 * Wraps a Long group id as a Parcelable written and read as one long, so SkillTag can embed it
 * inline.
 */
package net.dorviria.domain.skill

import android.os.Parcel
import android.os.Parcelable

data class SkillTagGroupID(val value: Long): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<SkillTagGroupID> {
        /**
         * The non-null return lets SkillTag pass the result straight into its constructor.
         */
        override fun createFromParcel(parcel: Parcel): SkillTagGroupID {
            return SkillTagGroupID(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SkillTagGroupID?> {
            return arrayOfNulls(size)
        }
    }
}
