/*
 * Holds an immutable snapshot of everything the event detail screen renders: backdrop position,
 * event text and times, participants, button row, dialog state, export button and an optional
 * requirement. Nested types group the event's text and timing, hold string resource ids for
 * optional labels, and list the dialog states.
 */
package net.dorviria.domain.onAir.detail

import androidx.annotation.StringRes
import eventdetail.ExportScope
import eventdetail.EventDetailExportButton
import eventdetail.RequirementCompanyItem
import net.dorviria.R
import net.dorviria.domain.onAir.OnAirEventId
import option.Option
import app.onair.report.EventParticipantLabel
import java.util.Date

data class EventDetail(
    val onAirEventId: OnAirEventId,
    val url: String,
    val backdropState: EventDetailBackdropState,
    val infoViewState: ExportScope,
    val eventInfo: EventInfo,
    val participants: List<onair4.EventParticipant>,
    val buttonArea: ButtonArea,
    val showDialog: ShowDialog,
    val eventDetailExportButton: EventDetailExportButton,
    val participantTitle: Option<EventParticipantLabel>,
    val requirement: RequirementCompanyItem?,
) {
    data class EventInfo(
        val startAt: Date,
        val endAt: Date,
        val title: String,
        val description: String,
        val isSponsored: Boolean,
        val participatedEightUsersTitle: Option<ParticipatedEightUsersTitle>,
        val hiddenParticipantsMessage: Option<HiddenParticipantsMessage>,
    )

    /**
     * This object is stateless and holds only a string resource id, so wrapping it in an Option
     * lets EventInfo mark the title as present or absent.
     */
    object ParticipatedEightUsersTitle {
        @StringRes
        val titleResId = R.string.on_air_event_detail_participated_eight_users_title
    }

    object HiddenParticipantsMessage {
        @StringRes
        val messageResId = R.string.on_air_event_detail_hidden_participants_message
    }

    /**
     * EventEnded carries a nullable tag name, while Confirmed and Dismissed carry no data.
     */
    sealed class ShowDialog {
        data class EventEnded(
            val createdTagName: String?,
        ) : ShowDialog()

        object Confirmed : ShowDialog()

        object Dismissed : ShowDialog()
    }
}
