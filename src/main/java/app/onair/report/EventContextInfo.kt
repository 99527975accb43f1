/*
 * Per-event participant data: separate counts and lists for all, owner-and-speaker and linked
 * participants, plus the viewer's reminder, like, owner and speaker flags.
 */
package app.onair.report

data class EventContextInfo(
    val participantCount: Int,
    val participants: ArrayList<EventParticipant>,
    val ownerAndSpeakerParticipantCount: Int,
    val ownerAndSpeakerParticipants: ArrayList<EventParticipant>,
    val linkedParticipantCount: Int,
    val linkedParticipants: ArrayList<EventParticipant>,
    val willRemind: Boolean,
    val liked:Boolean,
    val asOwner: Boolean,
    val asSpeaker: Boolean
)
