/*
 * Wraps a numeric person id as a value type whose equality, hash and string form all come from the
 * one long, and parcels it as that long.
 */
package net.dorviria.domain.person

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class PersonId(val value: Long) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, is unequal; two separate instances holding the same
        // value compare equal, so PersonId works as a map or set key.
        if (other !is PersonId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Gives the bare number, for example PersonId(42) prints as "42", with no class name
        // around it.
        return value.toString()
    }

    /**
     * Exactly one long; the Success subclasses of ElvaRenStatus embed this layout, so
     * changing it changes theirs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonId> = object : Parcelable.Creator<PersonId> {
            override fun createFromParcel(parcel: Parcel): PersonId {
                // Consumes one long from wherever the parcel cursor sits, matching the single
                // writeLong on the write side.
                return PersonId(parcel.readLong())
            }

            override fun newArray(size: Int): Array<PersonId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
