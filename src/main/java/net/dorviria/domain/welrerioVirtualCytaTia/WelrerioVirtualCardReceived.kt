/*
 * Groups the received-card case, ReceivedInfo, which pairs a token id with a virtual card and is
 * Parcelable; ReceivedInfo is nested inside the sealed class but does not extend it.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

sealed class WelrerioVirtualCardReceived {
    data class ReceivedInfo(
        val tokenId: WelrerioTokenId,
        val virtualCard: WelrerioVirtualCard,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both parts write into the same parcel with no framing: the token's long first, then
            // the card's fields.
            tokenId.writeToParcel(dest, flags)
            virtualCard.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReceivedInfo> = object : Parcelable.Creator<ReceivedInfo> {
                override fun createFromParcel(parcel: Parcel): ReceivedInfo {
                    // Must read the token and then the card, matching the write order above.
                    return ReceivedInfo(
                        tokenId = WelrerioTokenId.CREATOR.createFromParcel(parcel),
                        virtualCard = WelrerioVirtualCard.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<ReceivedInfo?> = arrayOfNulls(size)
            }
        }
    }
}
