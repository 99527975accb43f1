/*
 * Holds one card's contact, company and career fields as an immutable value that Android can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel mirror each other
 * by hand. They must handle the same fields in the same order, with cardKind and the three status
 * enums stored by constant name and the two flags stored as ints. The class also derives a private
 * creation Date and an image URL chosen by cardKind.
 */
package net.dorviria.domain.card

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.createDateFormat

@SuppressLint("ParcelCreator")
data class Card(
    val personId: Long,
    val cardId: Long,
    val cardKind: CardKind,
    val fullName: String,
    val fullNameReading: String,
    val email: String,
    val companyName: String,
    val companyNameReading: String,
    val department: String,
    val title: String,
    val postalCode: String,
    val address: String,
    val companyPhoneNumber: String,
    val departmentNumber: String,
    val directLineNumber: String,
    val companyFaxNumber: String,
    val mobilePhoneNumber: String,
    val url: String,
    val careerDateFrom: String,
    val careerDateTo: String,
    val cardDisplayNum: Int,
    val createdAt: String,
    val updatedAt: String,
    val entryStatus: EntryStatus,
    val reEntryFlag: Int,
    val fullEntryStatus: Int,
    val companyId: String,
    val cardDeliveryStatus: DeliveryStatus,
    val jobStatus: JobStatus,
    val isPrimary: Boolean,
    val isActivated: Boolean,
) : Parcelable {
    // Falls back to the epoch when createdAt cannot be parsed
    private val createdDate: Date =
        try {
            // The pattern expects an offset such as +0900 after the seconds, and Locale.US keeps
            // parsing independent of the device language. As a body property it is left out of
            // equals, hashCode and toString, and copy recomputes it.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(createdAt)!!
        } catch (e: ParseException) {
            Date(0)
        }

    /**
     * The values are 0, 1 and 3, and no kind has 2. Parceling uses the constant names instead, so
     * renaming a constant breaks reading parcels written under the old name.
     */
    enum class CardKind(val value: Int) {
        Profile(value = 0),
        Eight(value = 1),
        Friend(value = 3);

        companion object {
            /**
             * Searches entries in order, and an unmatched value such as 2 throws
             * IllegalArgumentException instead of returning null.
             */
            @JvmStatic
            fun of(value: Int): CardKind =
                entries
                    .find { it.value == value }
                    ?: throw IllegalArgumentException("Unknown kind (value: $value).")

            @JvmStatic
            fun fromValue(value: Int): CardKind = of(value)
        }
    }

    val imageUrl =
        when (cardKind) {
            CardKind.Profile     -> "eight_api:///my_card_images/$cardId"
            CardKind.Eight       -> "eight_api:///p/$personId/career_images/$cardId.json"
            CardKind.Friend  -> "eight_api:///people/$personId/personal_cards/display_card_image"
        }

    /**
     * The write order is the contract with createFromParcel below. Adding, removing or reordering
     * a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(personId)
        writeLong(cardId)
        writeString(cardKind.name)
        writeString(fullName)
        writeString(fullNameReading)
        writeString(email)
        writeString(companyName)
        writeString(companyNameReading)
        writeString(department)
        writeString(title)
        writeString(postalCode)
        writeString(address)
        writeString(companyPhoneNumber)
        writeString(departmentNumber)
        writeString(directLineNumber)
        writeString(companyFaxNumber)
        writeString(mobilePhoneNumber)
        writeString(url)
        writeString(careerDateFrom)
        writeString(careerDateTo)
        writeInt(cardDisplayNum)
        writeString(createdAt)
        writeString(updatedAt)
        writeString(entryStatus.name)
        writeInt(reEntryFlag)
        writeInt(fullEntryStatus)
        writeString(companyId)
        writeString(cardDeliveryStatus.name)
        writeString(jobStatus.name)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (isPrimary) 1 else 0)
        writeInt(if (isActivated) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            // A null string in the parcel fails at !! with NullPointerException, and an enum name
            // not among the current constants makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): Card = Card(
                personId = parcel.readLong(),
                cardId = parcel.readLong(),
                cardKind = CardKind.valueOf(value = parcel.readString()!!),
                fullName = parcel.readString()!!,
                fullNameReading = parcel.readString()!!,
                email = parcel.readString()!!,
                companyName = parcel.readString()!!,
                companyNameReading = parcel.readString()!!,
                department = parcel.readString()!!,
                title = parcel.readString()!!,
                postalCode = parcel.readString()!!,
                address = parcel.readString()!!,
                companyPhoneNumber = parcel.readString()!!,
                departmentNumber = parcel.readString()!!,
                directLineNumber = parcel.readString()!!,
                companyFaxNumber = parcel.readString()!!,
                mobilePhoneNumber = parcel.readString()!!,
                url = parcel.readString()!!,
                careerDateFrom = parcel.readString()!!,
                careerDateTo = parcel.readString()!!,
                cardDisplayNum = parcel.readInt(),
                createdAt = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                entryStatus = EntryStatus.valueOf(value = parcel.readString()!!),
                reEntryFlag = parcel.readInt(),
                fullEntryStatus = parcel.readInt(),
                companyId = parcel.readString()!!,
                cardDeliveryStatus = DeliveryStatus.valueOf(value = parcel.readString()!!),
                jobStatus = JobStatus.valueOf(value = parcel.readString()!!),
                isPrimary = parcel.readInt() != 0,
                isActivated = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<Card>(size = size)
        }

        @JvmStatic
        fun parseDate(source: String): Date? {
            // Only the empty string short-circuits to null. Whitespace and any other text go to
            // the formatter from createDateFormat, and its parse failures are not caught here,
            // unlike the epoch fallback of createdDate.
            if (source.isEmpty()) return null

            val formatter = createDateFormat()
            return formatter.parse(source)
        }
    }
}
