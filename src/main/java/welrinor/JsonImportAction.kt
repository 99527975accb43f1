/*
 * Realm write action that hands its JSON to EventJsonMapper. json must be non-null by invoke time,
 * or the !! throws NullPointerException.
 */
package welrinor

import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.mapping.EventJsonMapper

class JsonImportAction(val json: JsonNode?) :
    Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        EventJsonMapper.mapEvent(json!!, realm)
    }
}
