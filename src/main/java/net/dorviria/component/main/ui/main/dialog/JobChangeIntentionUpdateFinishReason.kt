/*
 * Reason a dialog closed, parceled by constant name so it can travel in a Bundle.
 */
package net.dorviria.component.main.ui.main.dialog

import android.os.Parcel
import android.os.Parcelable

enum class JobChangeIntentionUpdateFinishReason : Parcelable {
    UPDATED,
    CANCELED;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written; createFromParcel restores it with valueOf.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<JobChangeIntentionUpdateFinishReason> {
        override fun createFromParcel(parcel: Parcel): JobChangeIntentionUpdateFinishReason {
            // Throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out JobChangeIntentionUpdateFinishReason?> {
            return arrayOfNulls(size)
        }
    }
}
