/*
 * Names the five screens the main activity can start on as singleton objects under one sealed
 * type, so a when over them can be exhaustive, and lets each be sent inside a Parcel. No object
 * carries data: writeToParcel writes a single marker int 1, and each creator turns any non-zero
 * int back into the same singleton, so identity holds after unparceling. Each object carries its
 * own CREATOR because Android finds the creator on the concrete class being read, not on the
 * sealed parent.
 */
package net.dorviria.domain.main

import android.os.Parcel
import android.os.Parcelable

sealed class MainActivityInitialViewKind : Parcelable {
    object Home : MainActivityInitialViewKind() {
        class MainActivityInitialViewKindHomeCreator : Parcelable.Creator<Home> {
            /**
             * Reads the marker: the 1 written by writeToParcel gives back Home, while a 0 gives
             * null, which the nullable return type allows.
             */
            override fun createFromParcel(source: Parcel): Home? {
                val value = source.readInt()
                return if (value != 0) Home else null
            }

            override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value has no meaning beyond being non-zero, which is all createFromParcel
            // checks.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Home> = MainActivityInitialViewKindHomeCreator()
    }

    object Contacts : MainActivityInitialViewKind() {
        class MainActivityInitialViewKindContactsCreator : Parcelable.Creator<Contacts> {
            override fun createFromParcel(source: Parcel): Contacts? {
                val value = source.readInt()
                // Same rule as for Home: any non-zero int yields the Contacts singleton, and zero
                // yields null.
                return if (value != 0) Contacts else null
            }

            override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = MainActivityInitialViewKindContactsCreator()
    }

    object Camera : MainActivityInitialViewKind() {
        class MainActivityInitialViewKindCameraCreator : Parcelable.Creator<Camera> {
            override fun createFromParcel(source: Parcel): Camera? {
                val value = source.readInt()
                // Non-zero yields the Camera singleton, and zero yields null.
                return if (value != 0) Camera else null
            }

            override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Camera> = MainActivityInitialViewKindCameraCreator()
    }

    object Career : MainActivityInitialViewKind() {
        class MainActivityInitialViewKindCareerCreator : Parcelable.Creator<Career> {
            override fun createFromParcel(source: Parcel): Career? {
                val value = source.readInt()
                return if (value != 0) Career else null
            }

            override fun newArray(size: Int): Array<Career?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Career> = MainActivityInitialViewKindCareerCreator()
    }

    object MyPage : MainActivityInitialViewKind() {
        class MainActivityInitialViewKindMyPageCreator : Parcelable.Creator<MyPage> {
            override fun createFromParcel(source: Parcel): MyPage? {
                val value = source.readInt()
                // As for the other objects, a non-zero int yields the singleton and zero yields
                // null.
                return if (value != 0) MyPage else null
            }

            override fun newArray(size: Int): Array<MyPage?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyPage> = MainActivityInitialViewKindMyPageCreator()
    }
}
