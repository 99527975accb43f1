package app.onair.report

import net.dorviria.domain.user.UserIcon
import onair4.EventParticipant.HiddenParticipant
import onair4.OnAirIcon
import enums.UserRelation
import java.util.Date
import kotlin.math.max
import kotlin.math.min

fun Event.buildParticipantList(hideYou: Boolean): List<onair4.EventParticipant> {
    return if (hideParticipant) {
        // Only owners and speakers are shown; the rest (capped at 100 in total) become placeholders.
        val total = min(contextInfo.participantCount, 100)
        val exposed = contextInfo.ownerAndSpeakerParticipants.map { it.toPersonListItem() }
        // Clamped at zero when owners and speakers outnumber the capped total: total 100 with 120
        // exposed gives no placeholders.
        val hidden = max(total - exposed.size, 0)
        (0 until hidden).map { HiddenParticipant } + exposed
    } else {
        contextInfo.participants
            .filter {
                if (hideYou) {
                    // With hideYou, the viewer's own entry is dropped unless they are the owner or
                    // a speaker.
                    return@filter it.profile.personKind != UserRelation.ME ||
                        it.isOwner ||
                        it.isSpeaker
                } else {
                    return@filter true
                }
            }
            .map { it.toPersonListItem() }
    }
}

/**
 * The list row of one participant. Its icon marks an owner first, then a speaker; a blank photo URL
 * shows no image.
 */
private fun EventParticipant.toPersonListItem(): onair4.EventParticipant.Public {
    val photo = if (profile.photoURL.isNotBlank()) UserIcon.Url(profile.photoURL) else UserIcon.NoImage
    val icon = when {
        isOwner -> OnAirIcon.Owner(photo)
        isSpeaker -> OnAirIcon.Speaker(photo)
        else -> OnAirIcon.Participant(photo)
    }
    return onair4.EventParticipant.Public(profile.personId, profile.personKind, icon, profile.name, profile.company)
}

/**
 * An event still on air never counts as expired, even after endAt has passed.
 */
val Event.isExpired: Boolean get() = !isOnAir && endAt.before(Date())

/** The event helpers above, under the object name their callers use. */
object EventContextUtil {
    @JvmStatic
    fun isExpired(event: Event): Boolean = event.isExpired

    @JvmStatic
    fun buildParticipantList(event: Event, hideYou: Boolean): List<onair4.EventParticipant> = event.buildParticipantList(hideYou)
}
