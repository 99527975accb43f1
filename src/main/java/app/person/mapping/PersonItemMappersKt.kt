/*
 * Converts a participant entry into a public event participant item. It copies the inner
 * participant's id, relation, name and company name, and wraps its icon in an owner, speaker or
 * plain participant icon chosen from the entry's flags.
 */
package app.person.mapping

import net.dorviria.domain.user.UserIcon
import onair4.EventParticipant
import onair4.OnAirIcon
import participant.ParticipantEntry

fun ParticipantEntry.toPersonListItem(): EventParticipant.PublicParticipant =
    with(this.participant) {
        val personKind = this.relation
        val id = this.personId
        // Owner is checked before speaker, so an entry flagged as both gets an owner icon; in
        // every branch a null or blank iconUrl becomes NoImage.
        val onAirIcon = if (this@toPersonListItem.isOwner) {
            val icon = if(this.iconUrl.isNullOrBlank().not()) UserIcon.Url(this.iconUrl!!) else UserIcon.NoImage
            OnAirIcon.OwnerIcon(icon)
        } else if (this@toPersonListItem.isSpeaker) {
            val icon = if(this.iconUrl.isNullOrBlank().not()) UserIcon.Url(this.iconUrl!!) else UserIcon.NoImage
            OnAirIcon.SpeakerIcon(icon)
        } else {
            val icon = if(this.iconUrl.isNullOrBlank().not()) UserIcon.Url(this.iconUrl!!) else UserIcon.NoImage
            OnAirIcon.ParticipantIcon(icon)
        }
        val name = name
        val companyName = companyName

        EventParticipant.PublicParticipant(
            personId = id,
            personKind = personKind,
            icon = onAirIcon,
            name = name,
            companyName = companyName
        )
    }
