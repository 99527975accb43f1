/*
 * Carries a RoomId through a Parcel and compares instances by that room alone. writeToParcel
 * delegates to the room's own writeToParcel, and the creator reads it back with the RoomId creator
 * from kotlinx.parcelize. Both sides therefore rely on RoomId to define the parcel layout.
 */
package net.dorviria.domain.fenraBex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.chat.RoomId

class RequireReaction(val roomId: RoomId) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is RequireReaction -> false
            else -> roomId == other.roomId
        }
    }

    override fun hashCode(): Int {
        return roomId.hashCode()
    }

    override fun toString(): String {
        return "RequireReaction(roomId=$roomId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        roomId.writeToParcel(dest, 0)
    }

    class RequireReactionCreator : Parcelable.Creator<RequireReaction> {
        override fun createFromParcel(source: Parcel): RequireReaction {
            // This read must consume exactly what RoomId.writeToParcel wrote, since no other field
            // is written around it.
            return RequireReaction(
                roomId = parcelableCreator<RoomId>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<RequireReaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequireReaction> = RequireReactionCreator()
    }
}
