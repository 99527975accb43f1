/*
 * Turns a participant summary into display text from Android resources. Each variant uses the
 * participation wording when the event is finished and the liked wording otherwise. The count
 * variants use plural resources, passing the count both as the quantity and as a format argument.
 */
package eventpreview

import android.content.Context
import net.dorviria.R

sealed class LinkedParticipantTitle {
    abstract fun resolveTitle(context: Context): String

    data class ParticipantCount(val isFinishedEvent: Boolean, val count: Int) : LinkedParticipantTitle() {
        override fun resolveTitle(context: Context): String {
            return if (isFinishedEvent) {
                context.resources.getQuantityString(
                    R.plurals.on_air_event_post_share_count_participation,
                    count,
                    count
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.on_air_event_post_share_count_liked,
                    count,
                    count
                )
            }
        }
    }

    data class ParticipantNameAndCount(
        val isFinishedEvent: Boolean,
        val name: String,
        val count: Int
    ) : LinkedParticipantTitle() {
        override fun resolveTitle(context: Context): String {
            return if (isFinishedEvent) {
                // The count alone picks the plural form, while the name fills the first format
                // argument; for example, a name with 4 uses the form for 4.
                context.resources.getQuantityString(
                    R.plurals.on_air_event_post_share_name_and_count_participation,
                    count,
                    name,
                    count
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.on_air_event_post_share_name_and_count_liked,
                    count,
                    name,
                    count
                )
            }
        }
    }

    /**
     * A single named person needs no quantity, so plain string resources are used instead of
     * plurals.
     */
    data class OneParticipant(val isFinishedEvent: Boolean, val name: String) : LinkedParticipantTitle() {
        override fun resolveTitle(context: Context): String {
            return if (isFinishedEvent) {
                context.getString(R.string.on_air_event_post_share_participation, name)
            } else {
                context.getString(R.string.on_air_event_post_share_name_liked, name)
            }
        }
    }
}
