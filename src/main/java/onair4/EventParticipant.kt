/*
 * Represents an event participant as either a public person with icon, name and company, or one
 * shared hidden placeholder with fixed text and icon.
 */
package onair4

import androidx.annotation.StringRes
import enums.UserRelation
import app.identity.Identifiable
import net.dorviria.R
import net.dorviria.domain.person.PersonId

sealed class EventParticipant : Identifiable {
    data class Public(
        val personId: PersonId,
        val personKind: UserRelation,
        val icon: OnAirIcon,
        val name: String,
        val companyName: String
    ) : EventParticipant() {
        override val id: PersonId = personId
    }

    object HiddenParticipant : EventParticipant() {
        /**
         * The singleton itself serves as the id, so every hidden participant shares one identity.
         */
        override val id: Any = this

        @StringRes
        val textRes: Int = R.string.on_air_events_hidden_participant

        val hiddenIcon = OnAirIcon.HiddenUserIcon
    }
}
