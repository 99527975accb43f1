/*
 * Bundles a tag id, a two-language name and a group id into one Parcelable, delegating each part
 * to its own parcel code.
 */
package net.dorviria.domain.skill

import android.os.Parcel
import android.os.Parcelable

data class SkillTag(val id: SkillTagID, val name: SkillTagName, val groupID: SkillTagGroupID): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, name, group id must match the reads in createFromParcel, or the fields pick up
     * each other's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        name.writeToParcel(parcel, flags)
        groupID.writeToParcel(parcel, flags)
    }

    companion object CREATOR: Parcelable.Creator<SkillTag> {
        override fun createFromParcel(parcel: Parcel): SkillTag? {
            return SkillTag(
                    SkillTagID.createFromParcel(parcel),
                    SkillTagName.createFromParcel(parcel),
                    SkillTagGroupID.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SkillTag?> {
            return arrayOfNulls(size)
        }
    }
}
