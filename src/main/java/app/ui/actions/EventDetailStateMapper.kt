/*
 * Combines an event with the backdrop state into an EventDetail for the detail screen. The export
 * scope comes from the backdrop state. The action buttons and dialog come from expiry, on-air
 * status, the store's view type and the user's like and remind flags. A participants label comes
 * from the linked participant count. The result is returned wrapped in an Option.
 */
package app.ui.actions

import app.onair.report.Event
import app.onair.report.EventParticipantLabel
import app.onair.report.buildParticipantList
import app.onair.report.isExpired
import eventdetail.EventDetailExportButton
import eventdetail.EventDetailShareButton
import eventdetail.ExportScope
import eventdetail.RequirementCompanyItem
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.domain.onAir.detail.ActionButton
import net.dorviria.domain.onAir.detail.ButtonArea
import net.dorviria.domain.onAir.detail.EventDetail
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailStore
import net.dorviria.domain.onAir.detail.EventDetailViewType
import onair4.EventReminderCancelChecker
import option.NoneOption
import option.Option
import option.Options
import option.SomeOption

internal class EventDetailStateMapper(
    private val target: Any
) :
    BiFunction<Event, EventDetailBackdropState, Option<EventDetail>> {

    override fun apply(event: Event, state: EventDetailBackdropState): Option<EventDetail> {
        // This mapping requires target to be an EventDetailStore.
        val eventDetailStore = target as EventDetailStore
        val eventId = event.id
        // Only EXPANDED and SETTLING_EXPANDED give ALL; every other backdrop state gives PART.
        val exportScope = if (state == EventDetailBackdropState.EXPANDED || state == EventDetailBackdropState.SETTLING_EXPANDED) {
            ExportScope.ALL
        } else {
            ExportScope.PART
        }

        // The last two fields are independent: an expired event with hidden participants carries
        // both messages.
        val eventInfo = EventDetail.EventInfo(
            event.startAt,
            event.endAt,
            event.title,
            event.description,
            event.isSponsored,
            if (event.isExpired) SomeOption(EventDetail.ParticipatedEightUsersTitle) else NoneOption,
            if (event.hideParticipant) SomeOption(EventDetail.HiddenParticipantsMessage) else NoneOption
        )
        val participantList = event.buildParticipantList(false)
        val contextInfo = event.contextInfo
        val eightEventUrl = event.eightEventUrl
        val isReminded = contextInfo.willRemind
        val isLiked = contextInfo.liked

        // Expiry is checked first, so an expired event gets NoAction even if it is also flagged on
        // air.
        val buttonArea = if (event.isExpired) {
            ButtonArea.NoAction
        } else {
            val actionButton = when {
                event.isOnAir -> {
                    ActionButton.WatchNow(eventId, isLiked)
                }
                else -> {
                    val reminderChecker = EventReminderCancelChecker(
                        contextInfo.asOwner, contextInfo.asSpeaker, event.startAt
                    )
                    // An application URL takes priority over like-and-remind; the non-null
                    // assertion relies on this check.
                    if (event.applicationUrl != null) {
                        ActionButton.EventApplication(eventId, isReminded, event.applicationUrl!!, reminderChecker)
                    } else {
                        ActionButton.LikeAndRemind(eventId, isLiked, isReminded, reminderChecker)
                    }
                }
            }
            ButtonArea.ActionAndShare(actionButton, EventDetailShareButton(eightEventUrl))
        }

        val viewType = eventDetailStore.viewType
        // A ShowNowOnAirEvent view type leads to Confirmed only while the event is on air;
        // otherwise it falls through to Dismissed.
        val showDialog = when {
            viewType is EventDetailViewType.ShowNowOnAirEvent && event.isOnAir -> {
                EventDetail.ShowDialog.Confirmed
            }
            viewType is EventDetailViewType.ShowEventEnded -> {
                EventDetail.ShowDialog.EventEnded(viewType.createdTagName)
            }
            else -> EventDetail.ShowDialog.Dismissed
        }
        val exportButton = EventDetailExportButton(eightEventUrl)
        val participantCount = contextInfo.linkedParticipantCount
        // Worked cases: liked, not expired, count 0 gives OnlyYou and count 4 gives YouAndCount
        // with 4. Neither liked nor reminded, count 1 gives OneParticipant with the first linked
        // name, and count 3 gives ParticipantNameAndCount with that name and 2. An expired event
        // skips the first branch even when liked or reminded.
        val participantsLabel = when {
            (isReminded || isLiked) && !event.isExpired -> {
                if (participantCount == 0) {
                    EventParticipantLabel.OnlyYou(event.isExpired)
                } else {
                    EventParticipantLabel.YouAndCount(event.isExpired, participantCount)
                }
            }
            participantCount == 0 -> null
            else -> {
                // Assumes linkedParticipants holds at least one entry whenever
                // linkedParticipantCount is above zero.
                val targetUser = contextInfo.linkedParticipants[0]
                val targetUserName = targetUser.profile.name
                when (participantCount) {
                    1 -> EventParticipantLabel.OneParticipant(event.isExpired, targetUserName)
                    else -> EventParticipantLabel.ParticipantNameAndCount(event.isExpired, targetUserName, participantCount - 1)
                }
            }
        }
        val participantsTitle = Options.ofNullable(participantsLabel)
        // An event with no requirement company leaves companyItem null.
        val companyItem = event.requirementCompany
            ?.let { RequirementCompanyItem(it) }

        return Options.ofNullable(
            EventDetail(
                eventId,
                event.url,
                state,
                exportScope,
                eventInfo,
                participantList,
                buttonArea,
                showDialog,
                exportButton,
                participantsTitle,
                companyItem
            )
        )
    }
}
