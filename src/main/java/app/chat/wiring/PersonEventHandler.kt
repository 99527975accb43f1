package app.chat.wiring

import app.person.store.PersonDetailMapper
import app.person.store.PersonDetailViewModel2
import app.person2.PersonProfile
import app.persondetail.LastContactedPerson
import app.persondetail.PersonDetailItem
import app.persondetail.ProfileCardType
import garrino.EvdeNo
import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredDate
import json.getRequiredLong
import json.getRequiredNode
import json.getStringOrNull
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption
import personids.PersonIdsLoader

/**
 * kind chooses what accept does: 0 needs PersonTeamFetcher, any other value needs PersonIdsLoader.
 * The four-argument a always casts owner to PersonDetailViewModel2.
 */
class PersonEventHandler(
    val owner: Any,
    val kind: Int
) : mc.e_2<JsonNode>,
    mc.g_2<Option<PersonProfile>, Option<CardId>, List<EvdeNo>, ProfileCardType, PersonDetailItem.PersonCardDetails> {
    override fun apply(
        t1: Option<PersonProfile>,
        t2: Option<CardId>,
        t3: List<EvdeNo>,
        t4: ProfileCardType
    ): PersonDetailItem.PersonCardDetails {
        val personId = (owner as PersonDetailViewModel2).personId
        // Default details are returned unless both the profile and the card id are present.
        return when (t1) {
            is NoneOption -> PersonDetailMapper.defaultCardDetails(personId)
            is SomeOption -> when (t2) {
                is NoneOption -> PersonDetailMapper.defaultCardDetails(personId)
                is SomeOption -> {
                    val mainCard = t3.find(EvdeNo::isMain)
                    // The main card's profile is passed only for MAIN_CARD; otherwise, or when
                    // there is no main card, null is passed.
                    PersonDetailMapper.buildCardDetails(personId, t1.value, t2.value, mainCard?.profile.takeIf { t4 == ProfileCardType.MAIN_CARD })
                }
            }
        }
    }

    override fun accept(t: JsonNode) {
        when (kind) {
            0 -> {
                val fetcher = owner as PersonTeamFetcher
                val personNode = getRequiredNode("person", t)
                // The profile is saved before any other field is read, so it stays saved even if a
                // later read fails.
                fetcher.personDetailRepository.saveProfile(personNode)
                val lastContactedNode = getRequiredNode("latest_contacted_person", t)
                val lastContactedId = getRequiredLong("person_id", lastContactedNode)
                val name = getStringOrNull("name", lastContactedNode)
                // latest_contacted_at is read from the root node, not from
                // latest_contacted_person.
                val contactedAt = getRequiredDate("latest_contacted_at", t)
                val lastContacted = LastContactedPerson(PersonId(lastContactedId), name, contactedAt)
                fetcher.storage.emit(SomeOption(lastContacted))
            }
            else -> {
                val personIdsStore = (owner as PersonIdsLoader).personIdsStore
                val personIds: JsonNode = t.get("person_ids")
                // For example [12, 34] gives PersonId(12), PersonId(34); per Jackson, non-numeric
                // elements give 0.
                personIdsStore.update(personIds.map { PersonId(it.longValue()) })
            }
        }
    }
}
