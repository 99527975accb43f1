/*
 * Represents an unsaved memo with its text and attached image drafts, and parcels it by hand so it
 * can be restored. The image list is written as a count followed by each element in order.
 */
package net.dorviria.domain.memo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

@SuppressLint("ParcelCreator")
data class MemoDraft(
    val id: UUID = UUID.randomUUID(),
    val text: String = "",
    val imageMemos: List<ImageMemoDraft> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(text)
        dest.writeInt(imageMemos.size)
        imageMemos.map { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoDraft> = Creator
    }

    object Creator : Parcelable.Creator<MemoDraft> {
        override fun createFromParcel(parcel: Parcel): MemoDraft =
            MemoDraft(
                id = checkNotNull(parcel.readSerializable() as UUID),
                text = parcel.readString()!!,
                imageMemos = List(parcel.readInt()) { ImageMemoDraft.CREATOR.createFromParcel(parcel) },
            )

        override fun newArray(size: Int): Array<MemoDraft?> = arrayOfNulls(size)
    }
}
