/*
 * Handles a team network person response for PersonTeamFetcher. It saves the "person" node as a
 * profile, builds a LastContactedPerson from "latest_contacted_person" and the top-level
 * "latest_contacted_at", and emits it, wrapped in SomeOption, to the fetcher's storage.
 */
package app.chat.wiring

import app.persondetail.LastContactedPerson
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import json.getRequiredDate
import json.getRequiredLong
import json.getRequiredNode
import json.getStringOrNull
import net.dorviria.domain.person.PersonId
import option.SomeOption

/**
 * kind chooses what accept does: 0 needs PersonTeamFetcher.
 */
class PersonEventHandler(
    val owner: Any,
    val kind: Int
) : Consumer<JsonNode> {
    override fun accept(t: JsonNode) {
        // Kinds other than 0 do nothing.
        when (kind) {
            0 -> {
                val fetcher = owner as PersonTeamFetcher
                val personNode = getRequiredNode("person", t)
                fetcher.personDetailRepository.saveProfile(personNode)
                // The profile is already saved here, so if a later read throws, the profile stays
                // saved but nothing reaches storage.
                val lastContactedNode = getRequiredNode("latest_contacted_person", t)
                val lastContactedId = getRequiredLong("person_id", lastContactedNode)
                // Only name may be absent; person_id and the date are read as required.
                val name = getStringOrNull("name", lastContactedNode)
                val contactedAt = getRequiredDate("latest_contacted_at", t)
                val lastContacted = LastContactedPerson(PersonId(lastContactedId), name, contactedAt)
                fetcher.storage.emit(SomeOption(lastContacted))
            }
        }
    }
}
