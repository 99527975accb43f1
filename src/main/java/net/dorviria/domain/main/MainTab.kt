package net.dorviria.domain.main

import android.os.Parcel
import android.os.Parcelable
import app.contact.ContactMenuItem
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.main.MainTab.CARD_EXCHANGE
import net.dorviria.domain.main.MainTab.CONTACTS
import net.dorviria.domain.main.MainTab.MY_PAGE
import net.dorviria.domain.main.MainTab.NEWS
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.post.PostId

abstract class MainTab(
    val kind: net.dorviria.domain.main.MainTab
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
                // The marker is read and dropped so the read position stays aligned with what
                // writeToParcel wrote; the same instance is always returned.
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
