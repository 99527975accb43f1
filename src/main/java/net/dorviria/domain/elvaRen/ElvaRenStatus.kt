/*
 * Describes the outcome of an operation as a closed hierarchy: a waiting state, three success
 * variants that each carry a PersonId, three failure singletons with no data, and a canceled
 * state. Only the Success branch is Parcelable. Each success subclass writes nothing but its
 * PersonId, so the concrete variant is not in the bytes. A reader has to use the matching CREATOR,
 * or record the class alongside, as writeParcelable does.
 */
package net.dorviria.domain.elvaRen

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.person.PersonId

sealed class ElvaRenStatus {
    object Waiting : ElvaRenStatus()

    /**
     * Success is abstract and has no CREATOR of its own, so the ParcelCreator lint check is
     * silenced here; only the concrete subclasses below provide one.
     */
    @SuppressLint("ParcelCreator")
    sealed class Success : ElvaRenStatus(), Parcelable {
        /**
         * Declared abstract on Success so that callers holding any success variant can read the
         * person without matching the subtype.
         */
        abstract val personId: PersonId

        class EXCHANGE(override val personId: PersonId) : Success() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes exactly PersonId's single long with no type tag, so EXCHANGE,
                // SAVE_AS_FRIEND and ALREADY_LINKED produce identical bytes for the same person.
                personId.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<EXCHANGE> = object : Parcelable.Creator<EXCHANGE> {
                    override fun createFromParcel(parcel: Parcel): EXCHANGE {
                        // Reads that long back at the current parcel position; reading with
                        // another variant's CREATOR would quietly yield the wrong subclass.
                        return EXCHANGE(PersonId.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<EXCHANGE?> = arrayOfNulls(size)
                }
            }
        }

        class SAVE_AS_FRIEND(override val personId: PersonId) : Success() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                personId.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SAVE_AS_FRIEND> = object : Parcelable.Creator<SAVE_AS_FRIEND> {
                    override fun createFromParcel(parcel: Parcel): SAVE_AS_FRIEND {
                        return SAVE_AS_FRIEND(PersonId.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<SAVE_AS_FRIEND?> = arrayOfNulls(size)
                }
            }
        }

        class ALREADY_LINKED(override val personId: PersonId) : Success() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                personId.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ALREADY_LINKED> = object : Parcelable.Creator<ALREADY_LINKED> {
                    override fun createFromParcel(parcel: Parcel): ALREADY_LINKED {
                        return ALREADY_LINKED(PersonId.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<ALREADY_LINKED?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike Success, failures are not Parcelable and hold no data, so they are told apart only by
     * identity or an is check.
     */
    sealed class Failure : ElvaRenStatus() {
        object NotFound : Failure()
        object Unauthorized : Failure()
        object ServerError : Failure()
    }

    object Canceled : ElvaRenStatus()
}
