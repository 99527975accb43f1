/*
 * Holds one card record as an immutable value and lets it travel between Android components as a
 * Parcelable. The constructor fields are written to a Parcel one by one and read back by CREATOR
 * in the same order, with enums carried by constant name and booleans as 1 or 0. CardKind turns
 * the stored integer kind into an enum. imageUrl is built from that kind and the ids whenever a
 * Card is constructed, including when it is rebuilt from a Parcel.
 */
package net.dorviria.datasource.sqlite

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import career.model.DeliveryStatus as CardDeliveryStatus
import core.common.component.card.EntryStatus
import core.common.component.card.JobStatus

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
    val cardDeliveryStatus: CardDeliveryStatus,
    val jobStatus: JobStatus,
    val isPrimary: Boolean,
    val isActivated: Boolean
) : Parcelable {

    /**
     * Kind codes are 0, 1 and 3; no constant has 2, so fromValue(2) throws.
     */
    enum class CardKind(val value: Int) {
        Profile(0),
        Eight(1),
        Friend(3),
        ;

        companion object {
            /**
             * JvmStatic lets Java callers write CardKind.of(value) as a static method; it only
             * forwards to fromValue.
             */
            @JvmStatic
            fun of(value: Int) = fromValue(value)

            /**
             * Scans all constants for a matching value, so 3 gives Friend, and throws
             * IllegalArgumentException with the value in the message when none matches.
             */
            fun fromValue(value: Int): CardKind {
                CardKind.values().find {
                    it.value == value
                }?.also {
                    return it
                }

                throw IllegalArgumentException("Unknown kind (value: $value).")
            }
        }
    }

    // Parses createdAt and compares the entry status; both results are discarded.
    init {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                .parse(createdAt)
        } catch (e: ParseException) {
            Date(0L)
        }

        entryStatus >= EntryStatus.FINISHED_ENTRY
    }

    val imageUrl = when (cardKind) {
        CardKind.Profile -> "eight_api:///my_card_images/$cardId"
        CardKind.Eight -> "eight_api:///p/$personId/career_images/$cardId.json"
        CardKind.Friend -> "eight_api:///people/$personId/personal_cards/display_card_image"
    }

    val imageReady = when (cardKind) {
        CardKind.Profile -> true
        CardKind.Eight -> true
        CardKind.Friend -> true
    }

    override fun describeContents() = 0

    /**
     * The order of writes here must match the argument order in createFromParcel exactly; adding,
     * removing or reordering a write without the matching read shifts every later value. imageUrl
     * and imageReady are not written because the constructor derives them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeLong(personId)
            writeLong(cardId)
            // Enums are written by name, so the valueOf calls in createFromParcel must find a
            // constant with that same name or they throw IllegalArgumentException.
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
            // Booleans go as ints, 1 for true and 0 for false, and the reader treats any nonzero
            // value as true.
            writeInt(if (isPrimary) 1 else 0)
            writeInt(if (isActivated) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(`in`: Parcel): Card {
                return Card(
                    `in`.readLong(),
                    `in`.readLong(),
                    CardKind.valueOf(`in`.readString()),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    EntryStatus.valueOf(`in`.readString()),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readString(),
                    CardDeliveryStatus.valueOf(`in`.readString()),
                    JobStatus.valueOf(`in`.readString()),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
                )
            }

            // Gives a Card array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<Card>(size)
        }
    }
}
