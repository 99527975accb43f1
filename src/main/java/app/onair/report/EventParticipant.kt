/*
 * One event participant: its id, owner and speaker flags, and public profile.
 */
package app.onair.report

import onair4.EventParticipantId
import app.person.basic.PublicPersonBasic

data class EventParticipant(
    val id: EventParticipantId,
    val isOwner: Boolean,
    val isSpeaker: Boolean,
    val profile: PublicPersonBasic
)
