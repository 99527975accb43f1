/*
 * Replaces all stored KindEntity rows with the premium_promotions entries of a JSON node, one row
 * per premium_promotion_kind.
 */
package promotion

import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getRequiredInt
import json.getRequiredString
import net.dorviria.datasource.realm.entity.KindEntity

class PremiumPromotionSaver(
    private val json: JsonNode,
    private val holder: RealmManagerHolder
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Clearing first means any kind missing from the new JSON no longer exists afterwards.
        realm.where(KindEntity::class.java).findAll().deleteAllFromRealm()

        json.get("premium_promotions").map {
            val promotionKind = getRequiredInt("premium_promotion_kind", it)
            // After the clear, a lookup finds a row only when the array repeats a kind, and the
            // later entry's URL then wins.
            val entity: KindEntity =
                realm.where(KindEntity::class.java).equalTo("kindRaw", promotionKind).findFirst()
                    ?: realm.createObject(KindEntity::class.java, promotionKind)

            entity.setText(getRequiredString("transition_url", it))

            entity
        }
    }
}
