/*
 * Realm function whose behaviour depends on kind. Kind 0 returns the global-search-result Category
 * rows for PersonSearchCountStore. Any other kind writes the job requirements from a JSON response
 * into the realm and returns Unit. The target must match the kind because it is cast without a
 * check.
 */
package app.search2

import app.person.util.mapJob
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getRequiredString
import json.getStringOr
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.ItemGroup

class RealmAction(
    val target: Any,
    val kind: Int,
) : Function2<RealmEntityStore, Realm, Any?> {
    override fun invoke(
        realmEntityStore: RealmEntityStore,
        realm: Realm,
    ): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the target's type. The store is not otherwise used by the
                // query.
                target as PersonSearchCountStore
                return realm
                    .where(Category::class.java)
                    .equalTo("id", "ID_GLOBAL_SEARCH_RESULT")
                    .findAll()
            }
            else -> {
                val resp = target as JsonNode
                val requirements = resp["requirements"]
                // For each requirement, this upserts the mapped job, attaches it to the company's
                // ItemGroup, and upserts the company's CardRecord with its name.
                for (requirement in requirements) {
                    // copyToRealmOrUpdate returns the managed instance, and that instance is what
                    // gets added to the group's items.
                    val job = realm.copyToRealmOrUpdate(mapJob(requirement, realm))

                    val querySubject = requirement.getRequiredString("company_id")
                    // The company's list that the hiring list screen reads (ItemGroup by companyId).
                    val group = realm.where(ItemGroup::class.java).equalTo("companyId", querySubject).findFirst()
                        ?: realm.createObject(ItemGroup::class.java).apply { name = querySubject }
                    // The membership check means a job already in the group is not added again
                    // when the same requirement appears twice.
                    if (job !in group.items) group.items.add(job)
                    val entity =
                        realmEntityStore.findEntityByKey(realm, querySubject)
                            ?: CardRecord().apply { this.recordKey = querySubject }

                    // If company_name is missing, cardId is overwritten with an empty string.
                    entity.cardId = requirement.getStringOr("company_name", "")
                    realm.copyToRealmOrUpdate(entity)
                }
                return Unit
            }
        }
    }
}
