/*
 * Replaces the stored profile's educational records with entities built from each element of a
 * JSON node. LoadEducationalRecordsUseCase hands it to realmManager.addListener, which supplies
 * the store and Realm.
 */
package app.nordator

import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.EducationEntity
import net.dorviria.datasource.realm.entity.PersonProfile

class SaveEducationalRecordsTransaction(
    private val jsonNodes: JsonNode,
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val profile = store.findAllEntities(realm)
        val entities = jsonNodes.map { EducationEntity.Mapper.fromJson(it, realm) }

        // The new list replaces the old one rather than merging with it, so an empty JSON array
        // clears every record.
        profile.educationalRecords = RealmList<EducationEntity>().apply { addAll(entities) }
    }
}
