/*
 * Models the screen states of an event preview: three fixed states for loading, network error and
 * deletion, and a data state built from an Event. The Event constructor derives the id, the
 * preview item, an optional participant title and the like action, so a caller passes one Event
 * and gets a ready state. Both the title and the like action check EventContextUtil.isExpired, so
 * an expired event gets no like action and a title flagged as finished.
 */
package eventpreview

import net.dorviria.domain.onAir.OnAirEventId
import app.onair.report.Event
import app.onair.report.EventContextUtil
import preview.EventPreviewItem

sealed class EventPreviewState {
    object LoadingState : EventPreviewState()

    object NetworkErrorState : EventPreviewState()

    object DeletedState : EventPreviewState()

    data class EventPreviewData(
        val onAirEventId: OnAirEventId,
        val previewItem: EventPreviewItem,
        val linkedParticipantTitle: LinkedParticipantTitle?,
        val likeActionStatus: LikeActionStatus
    ) : EventPreviewState() {
        enum class LikeActionStatus {
            LIKE,
            DELETE_LIKE,
            NONE;

            companion object {
                /**
                 * Expiry wins over the liked flag: an expired event gets NONE, an already liked
                 * one offers DELETE_LIKE, and an unliked one offers LIKE.
                 */
                fun from(event: Event): LikeActionStatus {
                    if (EventContextUtil.isExpired(event)) {
                        return NONE
                    }

                    return if (event.contextInfo.liked) {
                        DELETE_LIKE
                    } else {
                        LIKE
                    }
                }
            }
        }

        constructor(event: Event) : this(
            onAirEventId = event.id,
            previewItem = EventPreviewItem(event),
            linkedParticipantTitle = getLinkedParticipantTitle(event),
            likeActionStatus = LikeActionStatus.from(event)
        )

        companion object {
            // Zero participants gives null. One participant with a linked one gives that name
            // alone. For example, 5 participants with 2 linked gives the first linked name plus 4.
            // No linked participants gives the plain count.
            private fun getLinkedParticipantTitle(event: Event): LinkedParticipantTitle? {
                val isFinishedEvent = EventContextUtil.isExpired(event)
                val participantCount = event.contextInfo.participantCount
                if (participantCount == 0) {
                    return null
                }

                val linkedParticipants = event.contextInfo.linkedParticipants
                val linkedParticipantCount = event.contextInfo.linkedParticipantCount

                return when {
                    participantCount == 1 && linkedParticipantCount > 0 -> {
                        LinkedParticipantTitle.OneParticipant(isFinishedEvent, linkedParticipants.first().profile.name)
                    }
                    linkedParticipantCount > 0 -> {
                        // The named participant is not included in the count.
                        LinkedParticipantTitle.ParticipantNameAndCount(
                            isFinishedEvent,
                            linkedParticipants.first().profile.name,
                            participantCount - 1
                        )
                    }
                    else -> {
                        LinkedParticipantTitle.ParticipantCount(isFinishedEvent, participantCount)
                    }
                }
            }
        }
    }
}
