/*
 * Converts one step of JSON person nodes into Realm objects and appends them to the single
 * GroupListEntity, replacing its list first on step 1.
 */
package realm.update

import app.person.util.PersonMapper
import app.realm.RealmEntityStore
import json.requireNonNullValue
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.GroupListEntity

internal class SaveJsonCardsTransaction(
    private val payload: JsonNode,
    private val holder: RealmManagerWrapper,
    private val step: Int,
    private val count: Int
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Maps each element of the JSON node through PersonMapper, using this Realm.
        val listGroup = payload.map { PersonMapper.personFromJson(it, realm) }

        realm.where(GroupListEntity::class.java)
            .findFirst().requireNonNullValue()
            .apply {
                with(holder) {
                    // On the first step, start over with a new list
                    if (step == 1) {
                        groups = RealmList()
                    }
                    groups.addAll(listGroup)
                    // The labels pick the entity's count field as the target and the constructor
                    // argument as the value, because the inner scopes would otherwise shadow one
                    // name with the other.
                    this@apply.count = this@SaveJsonCardsTransaction.count
                    // An empty step leaves active false even when earlier steps added groups.
                    active = listGroup.isNotEmpty()
                    priority = step + 1
                }
            }
    }

}
