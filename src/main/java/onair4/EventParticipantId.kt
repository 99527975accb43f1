package onair4

/**
 * イベント参加者のID
 */
data class EventParticipantId(val id: Long)
