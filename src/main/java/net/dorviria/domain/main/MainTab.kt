/*
 * Models the main screen's tabs as a sealed hierarchy that can travel in a Parcel, each case tied
 * to one navigation.MainTab2 kind and optionally carrying arguments for that tab. MyPage parcels
 * itself by hand as a singleton, while Contacts, Feed and CytaTia rely on @Parcelize-generated
 * code.
 */
package net.dorviria.domain.main

import android.os.Parcel
import android.os.Parcelable
import app.contact.ContactMenuItem
import kotlinx.parcelize.Parcelize
import navigation.MainTab2.CARD_EXCHANGE
import navigation.MainTab2.CONTACTS
import navigation.MainTab2.MY_PAGE
import navigation.MainTab2.NEWS
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.post.PostId

/**
 * Each subclass fixes kind through its constructor call rather than its own properties, so kind is
 * not written to the parcel; it comes back with the restored subclass.
 */
sealed class MainTab(
    val kind: navigation.MainTab2
) : Parcelable {
    object MyPage : MainTab(MY_PAGE) {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPage> = Creator

        override fun describeContents(): Int = 0

        // The singleton carries no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object Creator : Parcelable.Creator<MyPage> {
            override fun createFromParcel(parcel: Parcel): MyPage {
                // Consumes the marker int so the read mirrors writeToParcel, then returns the
                // existing object instead of building a new instance, so restored values are the
                // same reference as MyPage.
                parcel.readInt()
                return MyPage
            }

            override fun newArray(size: Int): Array<MyPage?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class Contacts(
        val displayMode: ContactMenuItem? = null,
        val showReviewDialog: Boolean = false,
    ) : MainTab(CONTACTS)

    @Parcelize
    data class Feed(
        val pickUpPostId: PostId? = null,
    ) : MainTab(NEWS)

    @Parcelize
    data class CytaTia(
        val openQRCodeShare: Boolean = false,
        val eventEntry: EventEntry? = null,
    ) : MainTab(CARD_EXCHANGE)
}
