/*
 * Describes one captured card photo (its sides, file paths, invite state, capture mode, labels and
 * creation time) and lets it be passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Fields are written and read in one fixed order,
 * enums by constant name, booleans as 1 or 0, and labels as a count followed by each entry.
 */
package net.dorviria.datasource.sqlite

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.Date
import java.util.UUID

import net.dorviria.domain.card.Card.CardKind
import net.dorviria.domain.label.LabelId

@SuppressLint("ParcelCreator")
data class PhotoData(
   val photoId: String,
   val isDoubleSide: Boolean,
   val cardKind: CardKind,
   val frontPath: String,
   val backPath: String?,
   val workUUID: String,
   val uniqueKey: String = "",
   val inviteStatus: InviteStatus = InviteStatus.UNKNOWN,
   val cardDataSource: ShotMode,
   val createdAt: Long,
   val labelIds: List<LabelId>,
   val shouldInvite: Boolean
) : Parcelable {
   /**
    * Starts a new photo with a random UUID as its id and the current time in milliseconds. It has
    * no back path, an empty workUUID, uniqueKey and label list, invite status UNKNOWN and
    * shouldInvite false.
    */
   constructor(
      isDoubleSide: Boolean,
      cardKind: CardKind,
      frontPath: String,
      cardDataSource: ShotMode = ShotMode.CONTINUOUS_SHOT_WITH_OCR,
   ) : this(
      photoId = UUID.randomUUID().toString(),
      isDoubleSide = isDoubleSide,
      cardKind = cardKind,
      frontPath = frontPath,
      backPath = null,
      workUUID = "",
      uniqueKey = "",
      cardDataSource = cardDataSource,
      createdAt = Date().time,
      labelIds = emptyList(),
      shouldInvite = false,
   )

   enum class InviteStatus(val value: Int) {
      UNKNOWN(-1),
      UN_CHECKED(0),
      CHECKED(1),
      ;

      companion object {
         @JvmStatic
         fun of(value: Int): InviteStatus {
            // Throws IllegalArgumentException for a code with no entry, for example of(2).
            return requireNotNull(entries.find { it.value == value }) { "value is $value" }
         }
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(photoId)
      dest.writeInt(if (isDoubleSide) 1 else 0)
      dest.writeString(cardKind.name)
      dest.writeString(frontPath)
      dest.writeString(backPath)
      dest.writeString(workUUID)
      dest.writeString(uniqueKey)
      dest.writeString(inviteStatus.name)
      dest.writeString(cardDataSource.name)
      dest.writeLong(createdAt)
      dest.writeInt(labelIds.size)
      labelIds.forEach { dest.writeParcelable(it, flags) }
      dest.writeInt(if (shouldInvite) 1 else 0)
   }

   companion object CREATOR : Parcelable.Creator<PhotoData> {
      override fun createFromParcel(parcel: Parcel): PhotoData {
         // Each !! read throws if a non-null field comes back null; only backPath may be null.
         return PhotoData(
            parcel.readString()!!,
            parcel.readInt() != 0,
            CardKind.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            InviteStatus.valueOf(parcel.readString()!!),
            ShotMode.valueOf(parcel.readString()!!),
            parcel.readLong(),
            mutableListOf<LabelId>().apply {
               // The count written before the labels decides how many entries are read; a count of
               // zero gives an empty list.
               repeat(parcel.readInt()) {
                  add(parcel.readParcelable(PhotoData::class.java.classLoader)!!)
               }
            }.toList(),
            parcel.readInt() != 0
         )
      }

      override fun newArray(size: Int): Array<PhotoData?> {
         return arrayOfNulls(size)
      }
   }
}
