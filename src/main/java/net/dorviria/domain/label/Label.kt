/*
 * A sealed Parcelable hierarchy in which every label is an id plus a name. UserDefined stores its
 * own id, which must be 1 or more. Eight and Recently compute a fixed negative id from LabelId and
 * parcel only their name. Each subclass parcels itself with no type tag.
 */
package net.dorviria.domain.label

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * ラベルを表すドメイン
 *
 * ラベルはラベルIDと名称の組で成り立つ。
 *
 * {@see LabelId}
 */
@StabilityInferred(parameters = 1)
sealed class Label : Parcelable {
    abstract val id: LabelId
    abstract val name: String

    @StabilityInferred(parameters = 1)
    data class UserDefined(
        override val id: LabelId,
        override val name: String,
    ) : Label() {
        /**
         * The check runs for direct construction and for createFromParcel alike, so an id such as
         * 0 or LabelId(-4) throws IllegalArgumentException.
         */
        init {
            require(id.valid) { "Invalid ID is given (must be greater or equal than 1)." }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // The id's long is written before the name, and createFromParcel reads them in
                // that same order.
                id.writeToParcel(this, flags)
                writeString(name)
            }
        }

        companion object CREATOR : Parcelable.Creator<UserDefined> {
            override fun createFromParcel(parcel: Parcel): UserDefined {
                // The !! turns a null string read from the parcel into a NullPointerException
                // instead of letting it into the non-null name.
                return UserDefined(LabelId.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserDefined?> {
                return arrayOfNulls(size)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    data class Eight(override val name: String = "") : Label() {
        /**
         * Because id is a getter and not a constructor property, the data class leaves it out of
         * equals and copy. The parcel does not store it.
         */
        override val id: LabelId
            get() = LabelId.EIGHT

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Eight> {
            override fun createFromParcel(parcel: Parcel): Eight {
                return Eight(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Eight?> {
                return arrayOfNulls(size)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    data class Recently(override val name: String = "") : Label() {
        /**
         * Like Eight, this id is fixed, here at RECENTLY (-4), whatever the name is.
         */
        override val id: LabelId
            get() = LabelId.RECENTLY

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Recently> {
            override fun createFromParcel(parcel: Parcel): Recently {
                return Recently(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Recently?> {
                return arrayOfNulls(size)
            }
        }
    }
}
