/*
 * Lists the backdrop's resting and settling positions and makes them Parcelable by hand. Each
 * constant is written as its name and restored with valueOf.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcel
import android.os.Parcelable

enum class EventDetailBackdropState : Parcelable {
    EXPANDED,
    COLLAPSED,
    HALF_EXPANDED,
    SETTLING_EXPANDED,
    SETTLING_COLLAPSED,
    SETTLING_HALF_EXPANDED,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = dest.writeString(name)

    class BackdropStateCreator : Parcelable.Creator<EventDetailBackdropState> {

        override fun createFromParcel(parcel: Parcel): EventDetailBackdropState {
            // A null string, or a name that matches no constant, throws here, so renaming a
            // constant breaks reading parcels written with the old name.
            return EventDetailBackdropState.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventDetailBackdropState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailBackdropState> = BackdropStateCreator()
    }
}
