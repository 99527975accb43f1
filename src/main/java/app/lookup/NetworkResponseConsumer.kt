package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import mc.e_2
import net.dorviria.domain.person.PersonId
import person.PersonNetworkUpdatedEvent

class NetworkResponseConsumer<T>(
    private val useCase: PersonRemovalUseCase,
    private val personId: PersonId
) : e_2<JsonNode> {
    override fun accept(
        response: JsonNode
    ) {
        // Each response is pushed to the store as an update event for this person.
        useCase.companyNetworkRepository.store.update(PersonNetworkUpdatedEvent(
            personId,
            response))
    }
}
