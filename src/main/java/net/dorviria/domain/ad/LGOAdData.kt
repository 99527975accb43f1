/*
 * Models an ad's display data as a sealed Parcelable type. Its one concrete data class also
 * carries a request id, a session and a numeric id. That class writes its fields to a Parcel in a
 * fixed order, and its CREATOR companion reads them back in the same order to rebuild the object.
 */
package net.dorviria.domain.ad

import android.os.Parcel
import android.os.Parcelable

sealed class LGOAdData : Parcelable {

    abstract val title: String
    abstract val advertiser: String
    abstract val landingPageURL: String
    abstract val applicationButtonTitle: String
    abstract val privacyPolicyUrl: String
    /**
     * This is the only nullable field, and it survives the parcel round trip as null.
     */
    abstract val documentUrl: String?

    data class EightLGOAdData(
        override val title: String,
        override val advertiser: String,
        override val landingPageURL: String,
        override val applicationButtonTitle: String,
        override val privacyPolicyUrl: String,
        override val documentUrl: String?,
        val requestId: String,
        val session: String,
        val lgoId: Long
    ) : LGOAdData() {

        // The write order must match the read order in createFromParcel. Reordering only one side
        // shifts every later value into the wrong field.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(advertiser)
            out.writeString(landingPageURL)
            out.writeString(applicationButtonTitle)
            out.writeString(privacyPolicyUrl)
            out.writeString(documentUrl)
            out.writeString(requestId)
            out.writeString(session)
            out.writeLong(lgoId)
        }

        // Zero means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EightLGOAdData> {
            override fun createFromParcel(parcel: Parcel): EightLGOAdData {
                // Each cast to String throws if readString returns null for a non-null field. The
                // sixth read, documentUrl, has no cast, so it can stay null.
                return EightLGOAdData(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<EightLGOAdData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
