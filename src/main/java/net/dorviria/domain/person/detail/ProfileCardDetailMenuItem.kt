/*
 * Defines the five entries of a profile card's detail menu as singletons, each tied to the string
 * resource used for its title. Every entry is Parcelable on its own. Each one writes a single int
 * that carries no data, and its CREATOR reads that int back and returns the same singleton. An
 * item therefore keeps its identity after unparceling, so == and when checks on it still work.
 */
package net.dorviria.domain.person.detail

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.R

/**
 * titleResId is fixed per object by the R.string constant it passes up, so the title cannot vary
 * between uses of the same entry.
 */
sealed class ProfileCardDetailMenuItem(
    val titleResId: Int,
) : Parcelable {
    object UpdateRequest : ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_update_request) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written 1 is a placeholder with no meaning; the read side discards it, but the
            // two sides must stay in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateRequest> {
            override fun createFromParcel(source: Parcel): UpdateRequest {
                // Consumes the placeholder int so that the parcel cursor moves past this item
                // before any field that follows it is read.
                source.readInt()
                // Returns the existing singleton rather than building a new instance, which keeps
                // identity comparisons valid after unparceling.
                return UpdateRequest
            }

            override fun newArray(size: Int): Array<UpdateRequest?> = arrayOfNulls(size)
        }
    }

    object NotShare :
        ProfileCardDetailMenuItem(R.string.people_details_card_date_eightuser_company_premium_not_shared) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single placeholder int as UpdateRequest; the variant is known only from which
            // CREATOR reads it.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotShare> {
            override fun createFromParcel(source: Parcel): NotShare {
                // Discards the placeholder to keep the cursor aligned, then returns the singleton.
                source.readInt()
                return NotShare
            }

            override fun newArray(size: Int): Array<NotShare?> = arrayOfNulls(size)
        }
    }

    object Share :
        ProfileCardDetailMenuItem(R.string.people_details_card_date_eightuser_company_premium_share) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same one-int layout as the other entries.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Share> {
            override fun createFromParcel(source: Parcel): Share {
                source.readInt()
                return Share
            }

            override fun newArray(size: Int): Array<Share?> = arrayOfNulls(size)
        }
    }

    object Report : ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_report_user) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same placeholder write as the other entries.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Report> {
            override fun createFromParcel(source: Parcel): Report {
                source.readInt()
                return Report
            }

            override fun newArray(size: Int): Array<Report?> = arrayOfNulls(size)
        }
    }

    object Delete : ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_delete) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same placeholder write, so a Delete written here reads back correctly only through
            // Delete's CREATOR.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Delete> {
            override fun createFromParcel(source: Parcel): Delete {
                // Consumes the one int written above, keeping the cursor aligned for what follows.
                source.readInt()
                // The singleton comes back, so identity-based checks against Delete still match.
                return Delete
            }

            override fun newArray(size: Int): Array<Delete?> = arrayOfNulls(size)
        }
    }
}
