/*
 * Lists the Parcelable ways the event detail view can be opened, with the parceling generated by
 * kotlinx.parcelize. Only ShowEventEnded carries data, a nullable created tag name.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EventDetailViewType : Parcelable {

    @Parcelize
    object Default : EventDetailViewType()

    @Parcelize
    object ShowNowOnAirEvent : EventDetailViewType() {
    }

    @Parcelize
    object ShowParticipants : EventDetailViewType() {
    }

    @Parcelize
    data class ShowEventEnded(
        val createdTagName: String?,
    ) : EventDetailViewType()
}
