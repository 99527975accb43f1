/*
 * Builds the localized sentence that says who took part in an event. Each subclass supplies only
 * the subject: you alone, one name, a name with a count, or you with a count. buildLabel then
 * appends a suffix: the watched string when the event has finished, otherwise the interested
 * string.
 */
package app.onair.report

import android.content.Context
import net.dorviria.R

/**
 * isFinishedEvent is open so that each data subclass can declare it as its own constructor
 * property, which puts it in that subclass's equals and copy.
 */
abstract class EventParticipantLabel(open val isFinishedEvent: Boolean) {
    abstract fun buildSubject(context: Context): String
    fun buildLabel(context: Context): String {
        val subject = buildSubject(context)
        // The subject and suffix are joined with no separator, so any spacing between them has to
        // come from the string resources.
        return subject + context.getString(
            if (isFinishedEvent) {
                R.string.on_air_event_participant_watched
            } else {
                R.string.on_air_event_participant_interested
            }
        )
    }

    data class OnlyYou(override val isFinishedEvent: Boolean) : EventParticipantLabel(isFinishedEvent) {
        override fun buildSubject(context: Context): String {
            return context.getString(R.string.on_air_event_participant_you)
        }
    }

    data class OneParticipant(
        override val isFinishedEvent: Boolean,
        val name: String
    ) : EventParticipantLabel(isFinishedEvent) {
        override fun buildSubject(context: Context): String {
            return context.getString(R.string.on_air_event_participant_one, name)
        }
    }

    data class ParticipantNameAndCount(
        override val isFinishedEvent: Boolean,
        val name: String,
        val count: Int
    ) : EventParticipantLabel(isFinishedEvent) {
        override fun buildSubject(context: Context): String {
            return context.getString(R.string.on_air_event_participant_name_and_count, name, count)
        }
    }

    data class YouAndCount(
        override val isFinishedEvent: Boolean,
        val count: Int
    ) : EventParticipantLabel(isFinishedEvent) {
        override fun buildSubject(context: Context): String {
            return context.getString(R.string.on_air_event_participant_you_and_count, count)
        }
    }
}
