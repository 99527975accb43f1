/*
 * Three-state backdrop value that parcels itself by constant name and is restored through CREATOR
 * via valueOf.
 */
package net.dorviria.domain.backdrop

import android.os.Parcel
import android.os.Parcelable

enum class BackdropState : Parcelable {
    EXPANDED, COLLAPSED, HIDDEN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class BackdropStateCreator : Parcelable.Creator<BackdropState> {
        override fun createFromParcel(source: Parcel): BackdropState {
            // A null string throws via !!, and a name matching no constant makes valueOf throw.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<BackdropState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackdropState> = BackdropStateCreator()
    }
}
