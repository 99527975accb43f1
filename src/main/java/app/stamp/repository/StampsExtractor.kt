package app.stamp.repository

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * Converts each element of the response's "stamps" array, in order; an empty array gives an empty
 * list.
 */
internal object StampsExtractor : h_2<JsonNode, List<RealmStamp>> {
    override fun apply(t: JsonNode): List<RealmStamp> {
        return t["stamps"].map {
            RealmStamp.fromJson(it)
        }
    }
}
