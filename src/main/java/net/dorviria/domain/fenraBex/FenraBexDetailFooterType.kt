/*
 * Describes three Parcelable variants of one interface: ReplyButton, which carries a RoomId, and
 * the two singletons ApplyButton and None. Each variant writes and reads its own parcel format
 * through its own CREATOR. No type tag is written, so a reader must already know which variant
 * comes next.
 */
package net.dorviria.domain.fenraBex

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.chat.RoomId

@SuppressLint("ParcelCreator")
interface FenraBexDetailFooterType : Parcelable {
    @StabilityInferred(parameters = 1)
    data class ReplyButton(val roomId: RoomId) : FenraBexDetailFooterType {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parcel holds only RoomId's own bytes, so createFromParcel must read them back
            // with RoomId's creator from the same position.
            roomId.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ReplyButton> {
            /**
             * parcelableCreator from kotlinx.parcelize looks up RoomId's Parcelable.Creator by
             * type.
             */
            override fun createFromParcel(parcel: Parcel) = ReplyButton(parcelableCreator<RoomId>().createFromParcel(parcel))
            override fun newArray(size: Int): Array<ReplyButton?> = arrayOfNulls(size)
        }
    }

    @StabilityInferred(parameters = 0)
    object ApplyButton : FenraBexDetailFooterType {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton writes one int so its parcel entry is not empty; reading consumes it
            // again.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyButton> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The int is read only to keep the parcel position in step with writeToParcel. Its
                // value is ignored, and the same instance is always returned.
                readInt()
                ApplyButton
            }

            override fun newArray(size: Int): Array<ApplyButton?> = arrayOfNulls(size)
        }
    }

    @StabilityInferred(parameters = 0)
    object None : FenraBexDetailFooterType {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // This mirrors ApplyButton: the marker int is discarded and the singleton is
                // returned.
                readInt()
                None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }
}
