package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.realm.entity.PersonSharingEntity

class NetworkResponseConsumer<T>(
    private val useCase: PersonRemovalUseCase,
    private val personId: PersonId
) : Consumer<JsonNode> {
    override fun accept(
        response: JsonNode
    ) {
        // The team holds a shared contact for this person, so its sharing row is marked shared
        // (RemovePersonNotFoundHandler clears it on a 404).
        val id = personId.value
        useCase.companyNetworkRepository.realmManager.executeTransaction { realm ->
            val entity = realm.where(PersonSharingEntity::class.java).equalTo("personId", id).findFirst()
                ?: realm.copyToRealm(PersonSharingEntity().apply { personId = id })
            entity.isShared = true
        }
    }
}
